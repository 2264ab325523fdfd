package core;

/**
 * Stand-in for libGDX's InputProcessor: receives the touches and keys the backend reads. Unnamed in
 * the game's code; the backend's input (platform.AndroidInput.processor), core.InputMultiplexer and
 * scene.Stage use it.
 */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean mouseMoved(int screenX, int screenY);

    boolean scrolled(float amountX, float amountY);
}
