package core;

import java.util.function.Predicate;

import utils.Array;

/**
 * Stand-in for libGDX's InputMultiplexer: hands each input to its processors in order until one
 * handles it.
 */
public class InputMultiplexer implements InputProcessor {
    public final Array<InputProcessor> processors = new Array<>(true, 4, InputProcessor.class);

    public InputMultiplexer() {
    }

    /** Asks the processors in order (as they were when the input came) until one handles it. */
    private boolean handled(Predicate<InputProcessor> input) {
        InputProcessor[] items = new InputProcessor[processors.size];
        for (int i = 0; i < items.length; i++) {
            items[i] = processors.get(i);
        }
        for (InputProcessor processor : items) {
            if (input.test(processor)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return handled(processor -> processor.keyDown(keycode));
    }

    @Override
    public boolean keyUp(int keycode) {
        return handled(processor -> processor.keyUp(keycode));
    }

    @Override
    public boolean keyTyped(char character) {
        return handled(processor -> processor.keyTyped(character));
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return handled(processor -> processor.touchDown(screenX, screenY, pointer, button));
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return handled(processor -> processor.touchUp(screenX, screenY, pointer, button));
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return handled(processor -> processor.touchDragged(screenX, screenY, pointer));
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return handled(processor -> processor.mouseMoved(screenX, screenY));
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return handled(processor -> processor.scrolled(amountX, amountY));
    }
}
