/*
 * Dispatches each input event to a per-type callback; the default callbacks do nothing and report
 * the event as unhandled.
 */
package scene;

import math.Vector2;

/**
 * Stand-in for libGDX's scene2d InputListener (unnamed in the game's code): splits input events
 * into one method per type, with the point in the listener actor's coordinates. Touch down must
 * return true to receive that pointer's drags and touch up.
 */
public class InputListener implements EventListener {
    public final Vector2 tmpCoords = new Vector2();

    @Override
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) {
            return false;
        }
        InputEvent event = (InputEvent) e;
        switch (event.type) {
            case InputEvent.KEY_DOWN:
                return keyDown(event, event.keyCode);
            case InputEvent.KEY_UP:
                return keyUp(event, event.keyCode);
            case InputEvent.KEY_TYPED:
                return keyTyped(event, event.character);
            default:
                break;
        }
        Vector2 coords = event.toCoordinates(event.listenerActor, tmpCoords);
        switch (event.type) {
            case InputEvent.TOUCH_DOWN:
                // libGDX's InputListener adds itself to the stage's touch focus when touchDown
                // returns true, but this stub only returns the result.
                return touchDown(event, coords.x, coords.y, event.pointer, event.button);
            case InputEvent.TOUCH_UP:
                touchUp(event, coords.x, coords.y, event.pointer, event.button);
                return true;
            case InputEvent.TOUCH_DRAGGED:
                touchDragged(event, coords.x, coords.y, event.pointer);
                return true;
            case InputEvent.ENTER:
                enter(event, coords.x, coords.y, event.pointer, event.relatedActor);
                return false;
            case InputEvent.EXIT:
                exit(event, coords.x, coords.y, event.pointer, event.relatedActor);
                return false;
            default:
                return false;
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
    }

    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
    }

    public boolean keyDown(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyUp(InputEvent event, int keycode) {
        return false;
    }

    public boolean keyTyped(InputEvent event, char character) {
        return false;
    }
}
