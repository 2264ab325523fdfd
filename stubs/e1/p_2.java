// Stand-in for libGDX utils.Scaling under the scrambled name e1.p_2; `c` is the stretch mode used for
// the nine-patch backgrounds.
package e1;

public class p_2 extends util.Scaling {

    public static final util.Scaling c = util.Scaling.stretch;
}
