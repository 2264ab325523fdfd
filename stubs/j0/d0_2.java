package j0;

/** Stand-in for libGDX's g2d.TextureRegion under its obfuscated name (a sibling of j0.TextureRegion, used only as itself). */
public class d0_2 extends TextureRegion {
    public d0_2(TextureRegion region) {
        super(region);
    }
}
