package graphics;

/** Stand-in for libGDX's g2d.TextureAtlas under the name the screens use (chain: j0.TextureAtlas -> graphics.Atlas -> graphics.SpriteAtlas -> j0.o_2); members live in j0.TextureAtlas. */
public class SpriteAtlas extends Atlas {
    public SpriteAtlas(files.FileHandle packFile) {
        super(packFile);
    }

    /** Stand-in for TextureAtlas.AtlasRegion under this name (chain: j0.TextureAtlas.AtlasRegion -> graphics.SpriteAtlas.Region -> j0.o_2.a_2). */
    public static class Region extends j0.TextureAtlas.AtlasRegion {
    }
}
