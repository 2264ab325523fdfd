package graphics;

/** Stand-in for libGDX's g2d.TextureRegion: only the region's size and flips are kept, since nothing is drawn. */
public class TextureRegion {
    public int regionWidth;
    public int regionHeight;
    public boolean flipX;
    public boolean flipY;

    public TextureRegion() {
    }

    public TextureRegion(TextureRegion region) {
        regionWidth = region.regionWidth;
        regionHeight = region.regionHeight;
        flipX = region.flipX;
        flipY = region.flipY;
    }

    public void flip(boolean x, boolean y) {
        if (x) {
            flipX = !flipX;
        }
        if (y) {
            flipY = !flipY;
        }
    }
}
