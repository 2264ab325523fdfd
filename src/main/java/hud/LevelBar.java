package hud;

import graphics.TextureAtlas;

/**
 * The dashboard's level bar: the background region, and the foreground region shown for the level's
 * progress (clamped to 0..1) of its width. Its size is the background's.
 */
public class LevelBar extends scene.Actor {
    public final TextureAtlas.AtlasRegion background;
    public final TextureAtlas.AtlasRegion foreground;
    public final float progress;

    public LevelBar(float level, TextureAtlas.AtlasRegion background, TextureAtlas.AtlasRegion foreground) {
        this.background = background;
        this.foreground = foreground;
        this.progress = Math.max(0f, Math.min(1f, level));
        setSize(background.regionWidth, background.regionHeight);
    }

}
