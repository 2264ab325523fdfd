package input;

import controllers.ScreenController;

/** The game screen's own assets: the playing atlas and the dice sound. */
public class GameInputHandler extends ScreenController {
    public GameInputHandler() {
        loadAsset("textures/playing/playing.atlas", graphics.TextureAtlas.class);
        loadAsset("audio/roling.ogg", audio.Sound.class);
    }
}
