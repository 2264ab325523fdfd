package j0;

/** Stand-in for libGDX's g2d.NinePatch under its obfuscated name (chain: graphics.Patch -> j0.f_2); members live in graphics.Patch. */
public class f_2 extends graphics.Patch {
    public f_2(TextureRegion region, int left, int right, int top, int bottom) {
        super(region, left, right, top, bottom);
    }
}
