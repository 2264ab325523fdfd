/*
 * Two-step runnable that builds a BaseScreen. Mode 0 runs as a stage action and only posts a mode
 * 1 copy through Gdx.app.postRunnable. Mode 1 fetches the common atlas, adds a centered
 * background, finishes the controller's loading, then runs the ScreenLifecycle steps and onLoaded.
 */
package app.screen;

import core.Gdx;

import graphics.TextureAtlas;

import ui.Image;

import app.menu.PrivacyPolicyScreen;

public final class ScreenLoadTask implements Runnable {


    public final int mode;
    public final BaseScreen screen;

    @Override
    public final void run() {
        // Mode 0 hands a mode 1 task to the app; mode 1 loads and builds the screen
        switch (mode) {
            case 0:
                {
                    Gdx.app.postRunnable(new ScreenLoadTask(this.screen, 1));
                    return;
                }
            default:
                {
                    BaseScreen screen = this.screen;

                    try {

                        // Other screens let the input handler finish loading, while
                        // PrivacyPolicyScreen only calls getAsset on it for the common atlas.
                        if(!(screen instanceof PrivacyPolicyScreen )) {


                            screen.inputHandler.finishLoading();
                        }else {

                            screen.inputHandler.getAsset("textures/common/common.atlas");
                        }

                        screen.commonAtlas = screen.getAssetManager().get("textures/common/common.atlas", TextureAtlas.class);
                        Image background;
                        // The background is added first so that every actor the screen adds later
                        // is drawn above it.
                        screen.centerActor(background = new Image(screen.commonAtlas.findRegion("background")));
                        screen.addActor(background);
                        screen.background = background;
                        screen.controller.finishLoading();
                        screen.atlas = screen.getAtlas();
                        screen.createActors();
                        // loaded is set before layoutActors, so every resize from this point lays
                        // the actors out again.
                        screen.loaded = true;
                        screen.layoutActors();
                        screen.addActors();
                        screen.bindListeners();
                        screen.onLoaded();

                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }



    public ScreenLoadTask(BaseScreen screen, int mode) {


        this.mode = mode;
        this.screen = screen;

    }
}
