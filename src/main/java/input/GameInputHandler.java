package input;

import controllers.ScreenController;

/** The game screen's own assets: the playing atlas and the dice sound. */
public class GameInputHandler extends ScreenController {
    public GameInputHandler() {
        loadAsset("textures/playing/playing.atlas", j0.TextureAtlas.class);
        loadAsset("audio/roling.ogg", e0.Sound.class);
    }
}
