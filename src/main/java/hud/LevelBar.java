package hud;

import j0.TextureAtlas;

/**
 * The dashboard's level bar: the background region, and the foreground region shown for the level's
 * progress (clamped to 0..1) of its width. Its size is the background's.
 */
public class LevelBar extends scene.Actor {
    public final j0.TextureAtlas.AtlasRegion background;
    public final j0.TextureAtlas.AtlasRegion foreground;
    public final float progress;

    public LevelBar(float level, j0.TextureAtlas.AtlasRegion background, j0.TextureAtlas.AtlasRegion foreground) {
        this.background = background;
        this.foreground = foreground;
        this.progress = Math.max(0f, Math.min(1f, level));
        setSize(background.regionWidth, background.regionHeight);
    }

}
