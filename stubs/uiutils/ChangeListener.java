package uiutils;

import scene.Event;
import scene.EventListener;

/** Stand-in for libGDX's scene2d ChangeListener: widgets fire a ChangeEvent when their state changes (a check box toggled). */
public abstract class ChangeListener implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof ChangeEvent)) {
            return false;
        }
        changed((ChangeEvent) event, event.target);
        return false;
    }

    public abstract void changed(ChangeEvent event, scene.Actor actor);

    /** Fired by a widget whose state changed; cancelling it undoes the change. */
    public static class ChangeEvent extends Event {
    }
}
