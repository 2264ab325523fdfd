package graphics;

/** Stand-in for libGDX's g2d.TextureAtlas under the name the dialogs use (chain: j0.TextureAtlas -> graphics.Atlas -> graphics.SpriteAtlas -> j0.o_2); members live in j0.TextureAtlas. */
public class Atlas extends j0.TextureAtlas {
    public Atlas(files.FileHandle packFile) {
        super(packFile);
    }
}
