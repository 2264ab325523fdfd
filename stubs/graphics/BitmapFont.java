package graphics;

/**
 * Stand-in for libGDX's g2d.BitmapFont: a font of a pixel size that measures text by a plain rule: each
 * character is 0.6 of the size wide and each line is the size high.
 */
public class BitmapFont {
    public final int size;

    public BitmapFont(int size) {
        this.size = size;
    }

    public float getLineHeight() {
        return size;
    }

    /** The width of the longest line. */
    public float measureWidth(CharSequence text) {
        int longest = 0;
        for (String line : text.toString().split("\n", -1)) {
            longest = Math.max(longest, line.length());
        }
        return longest * size * 0.6f;
    }
}
