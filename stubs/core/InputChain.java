package core;

import utils.ItemArray;

/**
 * Stand-in for libGDX's InputMultiplexer: hands each input to its processors in order until one
 * handles it.
 */
public class InputChain implements InputProcessor {
    public final ItemArray<InputProcessor> processors = new ItemArray<>(true, 4, InputProcessor.class);

    public InputChain() {
    }

    private InputProcessor[] snapshot() {
        InputProcessor[] items = new InputProcessor[processors.size];
        for (int i = 0; i < items.length; i++) {
            items[i] = processors.get(i);
        }
        return items;
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor processor : snapshot()) {
            if (processor.keyDown(keycode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor processor : snapshot()) {
            if (processor.keyUp(keycode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        for (InputProcessor processor : snapshot()) {
            if (processor.keyTyped(character)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot()) {
            if (processor.touchDown(screenX, screenY, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : snapshot()) {
            if (processor.touchUp(screenX, screenY, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor processor : snapshot()) {
            if (processor.touchDragged(screenX, screenY, pointer)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        for (InputProcessor processor : snapshot()) {
            if (processor.mouseMoved(screenX, screenY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        for (InputProcessor processor : snapshot()) {
            if (processor.scrolled(amountX, amountY)) {
                return true;
            }
        }
        return false;
    }
}
