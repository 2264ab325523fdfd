package graphics;

/** Stand-in for libGDX's g2d.NinePatch: a region cut into nine parts by its splits. */
public class NinePatch {
    public final graphics.TextureRegion region;
    public float leftWidth;
    public float rightWidth;
    public float middleWidth;
    public float topHeight;
    public float bottomHeight;
    public float middleHeight;

    public NinePatch(graphics.TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
        leftWidth = left;
        rightWidth = right;
        middleWidth = region.regionWidth - left - right;
        topHeight = top;
        bottomHeight = bottom;
        middleHeight = region.regionHeight - top - bottom;
    }
}
