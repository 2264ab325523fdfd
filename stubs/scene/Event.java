package scene;

import utils.Pools;

/**
 * Stand-in for libGDX's scene2d Event (unnamed in the game's code): fired at a target actor, seen
 * by the listeners of the target and its ascendants.
 */
public class Event implements Pools.Poolable {
    public Stage stage;
    public Actor target;
    public Actor listenerActor;
    public boolean bubbles = true;
    public boolean handled;
    public boolean stopped;
    public boolean cancelled;

    /** Marks the event handled (a listener returned true). */
    public void handle() {
        handled = true;
    }

    /** Stops the event and tells the firing code to skip what it would do by default. */
    public void cancel() {
        cancelled = true;
        stopped = true;
        handled = true;
    }

    @Override
    public void reset() {
        stage = null;
        target = null;
        listenerActor = null;
        bubbles = true;
        handled = false;
        stopped = false;
        cancelled = false;
    }
}
