package app.input;

import controllers.ScreenController;

/**
 * The main menu's own assets: the dashboard atlas and the background music. The menu disposes the
 * music itself, so each menu loads a fresh one.
 */
public class FitScreenInputProcessor extends ScreenController {
    public FitScreenInputProcessor() {
        loadAsset("textures/dashboard/dashboard.atlas", graphics.TextureAtlas.class);
        loadAsset("audio/background.ogg", audio.Music.class);
    }
}
