package core;

/** Stand-in for libGDX's ApplicationListener: the game's main class, driven by the backend. */
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
