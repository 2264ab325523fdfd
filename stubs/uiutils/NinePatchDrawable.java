// Stand-in for libGDX scene2d.utils.NinePatchDrawable.
// Its minimum size is the sum of the patch's parts.
package uiutils;

public class NinePatchDrawable implements uiutils.Drawable {

    public graphics.NinePatch patch;

    public NinePatchDrawable(graphics.NinePatch patch) {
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
