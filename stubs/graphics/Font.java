package graphics;

/** Stand-in for libGDX's g2d.BitmapFont under the name DialogBackground uses (chain: j0.BitmapFont -> graphics.Font -> j0.c_2); members live in j0.BitmapFont. */
public class Font extends j0.BitmapFont {
    public Font(int size) {
        super(size);
    }
}
