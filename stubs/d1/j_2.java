// Stand-in for libGDX scene2d.utils.NinePatchDrawable (scrambled name d1.j_2; alias uiutils.LabelStyle).
// Its minimum size is the sum of the patch's parts.
package d1;

public class j_2 implements g_2 {

    public graphics.Patch patch;

    public j_2(graphics.Patch patch) {
        this.patch = patch;
    }

    @Override
    public float getMinWidth() {
        return patch.leftWidth + patch.middleWidth + patch.rightWidth;
    }

    @Override
    public float getMinHeight() {
        return patch.topHeight + patch.middleHeight + patch.bottomHeight;
    }
}
