// Stand-in for libGDX utils.Scaling (canonical; alias e1.p_2): how an image's drawable fits its bounds.
// A class, not an enum, so that the alias can extend it. Only stored: nothing is drawn.
package util;

public class Scaling {

    public static final Scaling fit = new Scaling();

    public static final Scaling stretch = new Scaling();
}
