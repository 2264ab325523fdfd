package core;

/**
 * Stand-in for libGDX's Screen: one screen of the game, driven by the game's main class. The hooks the
 * game's screens leave out (pause, resume, hide, dispose) do nothing by default.
 */
public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    default void pause() {
    }

    default void resume() {
    }

    default void hide() {
    }

    default void dispose() {
    }
}
