// Stand-in for libGDX scene2d.utils.NinePatchDrawable under the name uiutils.LabelStyle (alias of d1.j_2).
package uiutils;

public class LabelStyle extends d1.j_2 {

    public LabelStyle(graphics.Patch patch) {
        super(patch);
    }
}
