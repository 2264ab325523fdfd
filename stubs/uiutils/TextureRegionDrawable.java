// Stand-in for libGDX scene2d.utils.TextureRegionDrawable. Its minimum size is its region's.
package uiutils;

/**
 * Reads size live from region; libGDX copies it in setRegion.
 */
public class TextureRegionDrawable implements uiutils.Drawable {

    public graphics.TextureRegion region;

    public TextureRegionDrawable(graphics.TextureRegion region) {
        setRegion(region);
    }

    public void setRegion(graphics.TextureRegion region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        return region == null ? 0 : region.regionWidth;
    }

    @Override
    public float getMinHeight() {
        return region == null ? 0 : region.regionHeight;
    }
}
