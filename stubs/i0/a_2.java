package i0;

/** Stand-in for libGDX's graphics.Color under its obfuscated name (chain: graphics.Color -> i0.a_2); members live in graphics.Color. */
public class a_2 extends graphics.Color {
    public a_2(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
