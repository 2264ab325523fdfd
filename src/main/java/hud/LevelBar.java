package hud;

import graphics.SpriteAtlas;

/**
 * The dashboard's level bar: the background region, and the foreground region shown for the level's
 * progress (clamped to 0..1) of its width. Its size is the background's.
 */
public class LevelBar extends scene.Actor {
    public final SpriteAtlas.Region background;
    public final SpriteAtlas.Region foreground;
    public final float progress;

    public LevelBar(float level, SpriteAtlas.Region background, SpriteAtlas.Region foreground) {
        this.background = background;
        this.foreground = foreground;
        this.progress = Math.max(0f, Math.min(1f, level));
        setSize(background.regionWidth, background.regionHeight);
    }

}
