// Stand-in for libGDX utils.Scaling: how an image's drawable fits its bounds.
// A class, not an enum. Only stored: nothing is drawn.
package util;

public class Scaling {

    public static final Scaling fit = new Scaling();

    public static final Scaling stretch = new Scaling();
}
