package j0;

/** Stand-in for libGDX's g2d.BitmapFont under its obfuscated name, the bottom of its chain: font loaders make fonts of this class. Members live in j0.BitmapFont. */
public class c_2 extends graphics.Font {
    public c_2(int size) {
        super(size);
    }
}
