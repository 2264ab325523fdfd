package j0;

/** Stand-in for libGDX's g2d.TextureAtlas under its obfuscated name, the bottom of its chain: loaders make atlases of this class. Members live in j0.TextureAtlas. */
public class o_2 extends graphics.SpriteAtlas {
    public o_2(files.FileHandle packFile) {
        super(packFile);
    }

    /** Stand-in for TextureAtlas.AtlasRegion under its obfuscated name, the bottom of its chain: atlases make regions of this class. */
    public static class a_2 extends graphics.SpriteAtlas.Region {
    }
}
