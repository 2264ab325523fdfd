package uiutils;

import scene.Actor;
import scene.InputEvent;
import scene.InputListener;

/**
 * Stand-in for libGDX's scene2d ClickListener: a touch down on the actor followed by a touch up
 * still over it is a click, which calls clicked(InputEvent, x, y), the method users override.
 */
public class ClickListener extends InputListener {
    public int button;
    public boolean pressed;
    public int pressedPointer = -1;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) {
            return false;
        }
        if (pointer == 0 && this.button != -1 && button != this.button) {
            return false;
        }
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) {
            return;
        }
        // Only a hit counts; libGDX also takes a touch up inside its tap square.
        if (isOver(event.listenerActor, x, y)) {
            clicked(event, x, y);
        }
        pressed = false;
        pressedPointer = -1;
    }

    /** The click, which the listener's users override. */
    public void clicked(InputEvent event, float x, float y) {
    }

    /** True if the point (in the actor's coordinates) is on the actor or one of its children. */
    public boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        return hit != null && hit.isDescendantOf(actor);
    }
}
