package scene;

import math.Vector2;
import utils.Array;

/**
 * Stand-in for libGDX's scene2d Actor. Plain: draw paints nothing, but actions,
 * events, hit tests and coordinates work from the public fields. touchable is an int: 1 enabled,
 * 2 disabled, 3 children only.
 */
public class Actor {
    public static final int TOUCHABLE_ENABLED = 1;
    public static final int TOUCHABLE_DISABLED = 2;

    public Stage stage;
    public Group parent;
    public final Array<EventListener> listeners = new Array<>(true, 4, EventListener.class);
    public final Array<EventListener> captureListeners = new Array<>(true, 4, EventListener.class);
    public final Array<Action> actions = new Array<>(true, 4, Action.class);
    public int touchable = TOUCHABLE_ENABLED;
    public boolean visible = true;
    public float x;
    public float y;
    public float width;
    public float height;
    public float originX;
    public float originY;
    public float scaleX = 1;
    public float scaleY = 1;
    public float rotation;
    public final graphics.Color color = new graphics.Color(1, 1, 1, 1);
    public Object userObject;

    /** Runs the actions; an action whose act returns true is finished and removed. */
    public void act(float delta) {
        if (actions.size == 0) {
            return;
        }
        // Actions added during this call first run on the next call. libGDX loops over the live
        // array, so it runs them in the same call.
        Action[] running = new Action[actions.size];
        for (int i = 0; i < running.length; i++) {
            running[i] = actions.get(i);
        }
        for (Action action : running) {
            if (action.act(delta) && actions.removeValue(action, true)) {
                action.setActor(null);
            }
        }
    }

    /** Plain stand-in: nothing is painted. */
    public void draw(graphics.Batch batch, float parentAlpha) {
    }

    /** Plain stand-in: no debug lines are painted. */
    public void drawDebug(graphics.ShapeRenderer shapes) {
    }

    /**
     * Sends the event to the capture listeners of its ascendants (root first) and this actor, then to
     * this actor's listeners, then (if it bubbles) to those of its ascendants at the time it was fired.
     * A listener that stops it ends the run. Returns whether it was cancelled.
     */
    public boolean fire(Event event) {
        if (event.stage == null) {
            event.stage = getStage();
        }
        event.target = this;
        java.util.ArrayList<Group> ascendants = new java.util.ArrayList<>();
        for (Group ascendant = parent; ascendant != null; ascendant = ascendant.parent) {
            ascendants.add(ascendant);
        }
        for (int i = ascendants.size() - 1; i >= 0; i--) {
            ascendants.get(i).notify(event, true);
            if (event.stopped) {
                return event.cancelled;
            }
        }
        notify(event, true);
        if (event.stopped) {
            return event.cancelled;
        }
        notify(event, false);
        if (!event.bubbles || event.stopped) {
            return event.cancelled;
        }
        for (Group ascendant : ascendants) {
            ascendant.notify(event, false);
            if (event.stopped) {
                return event.cancelled;
            }
        }
        return event.cancelled;
    }

    /**
     * Hands the event to this actor's capture listeners or its listeners. A listener that handles a
     * touch down gets the touches of that pointer until it is released.
     */
    public boolean notify(Event event, boolean capture) {
        if (event.target == null) {
            throw new IllegalArgumentException("The event target cannot be null.");
        }
        Array<EventListener> listeners = capture ? captureListeners : this.listeners;
        if (listeners.size == 0) {
            return event.cancelled;
        }
        event.listenerActor = this;
        if (event.stage == null) {
            event.stage = stage;
        }
        EventListener[] current = new EventListener[listeners.size];
        for (int i = 0; i < current.length; i++) {
            current[i] = listeners.get(i);
        }
        for (EventListener listener : current) {
            if (listener.handle(event)) {
                event.handle();
                if (event instanceof InputEvent) {
                    InputEvent inputEvent = (InputEvent) event;
                    if (inputEvent.type == InputEvent.TOUCH_DOWN && event.stage != null) {
                        event.stage.addTouchFocus(listener, this, inputEvent.target, inputEvent.pointer, inputEvent.button);
                    }
                }
            }
        }
        return event.cancelled;
    }

    /** The deepest actor at the point (in this actor's coordinates), or null. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != TOUCHABLE_ENABLED) {
            return null;
        }
        if (!visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean remove() {
        if (parent != null) {
            return parent.removeActor(this, true);
        }
        return false;
    }

    public boolean addListener(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        if (!listeners.contains(listener, true)) {
            listeners.add(listener);
            return true;
        }
        return false;
    }

    public boolean removeListener(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        return listeners.removeValue(listener, true);
    }

    public void addCaptureListener(EventListener listener) {
        // There is no null check here; libGDX throws IllegalArgumentException for a null listener.
        if (!captureListeners.contains(listener, true)) {
            captureListeners.add(listener);
        }
    }

    public boolean removeCaptureListener(EventListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }
        return captureListeners.removeValue(listener, true);
    }

    public void clearListeners() {
        listeners.clear();
        captureListeners.clear();
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void removeAction(Action action) {
        if (action != null && actions.removeValue(action, true)) {
            action.setActor(null);
        }
    }

    public void clearActions() {
        for (int i = actions.size - 1; i >= 0; i--) {
            actions.get(i).setActor(null);
        }
        actions.clear();
    }

    /** Removes all actions and listeners. */
    public void clear() {
        clearActions();
        clearListeners();
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public Group getParent() {
        return parent;
    }

    public void setParent(Group parent) {
        this.parent = parent;
    }

    /** True if this actor is the given actor or lies below it. */
    public boolean isDescendantOf(Actor actor) {
        if (actor == null) {
            throw new IllegalArgumentException("actor cannot be null.");
        }
        Actor parent = this;
        do {
            if (parent == actor) {
                return true;
            }
            parent = parent.parent;
        } while (parent != null);
        return false;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getTouchable() {
        return touchable;
    }

    public void setTouchable(int touchable) {
        this.touchable = touchable;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        if (this.x != x) {
            this.x = x;
            positionChanged();
        }
    }

    public void setY(float y) {
        if (this.y != y) {
            this.y = y;
            positionChanged();
        }
    }

    public void setPosition(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            positionChanged();
        }
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        if (this.width != width) {
            this.width = width;
            sizeChanged();
        }
    }

    public void setHeight(float height) {
        if (this.height != height) {
            this.height = height;
            sizeChanged();
        }
    }

    public void setSize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            sizeChanged();
        }
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    /** Called when the position changes; widgets override it. */
    public void positionChanged() {
    }

    /** Called when the size changes; widgets override it to lay out again. */
    public void sizeChanged() {
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /**
     * Sets the origin from an alignment: bits 8 left, 16 right, 2 top, 4 bottom; 1 alone is the
     * centre (so 12 is the bottom left corner).
     */
    public void setOrigin(int alignment) {
        if ((alignment & 8) != 0) {
            originX = 0;
        } else if ((alignment & 16) != 0) {
            originX = width;
        } else {
            originX = width / 2;
        }
        if ((alignment & 2) != 0) {
            originY = height;
        } else if ((alignment & 4) != 0) {
            originY = 0;
        } else {
            originY = height / 2;
        }
    }

    public void setScale(float scaleXY) {
        this.scaleX = scaleXY;
        this.scaleY = scaleXY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setRotation(float degrees) {
        this.rotation = degrees;
    }

    /** Nothing is drawn, so there are no debug lines to show. */
    public void setDebug(boolean enabled) {
    }

    /** Moves this actor to the index among its parent's children (clamped); returns whether it moved. */
    public boolean setZIndex(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("ZIndex cannot be < 0.");
        }
        if (parent == null) {
            return false;
        }
        Array<Actor> children = parent.children;
        if (children.size == 1) {
            return false;
        }
        index = Math.min(index, children.size - 1);
        if (children.get(index) == this) {
            return false;
        }
        if (!children.removeValue(this, true)) {
            return false;
        }
        children.insert(index, this);
        return true;
    }

    public void toFront() {
        setZIndex(Integer.MAX_VALUE);
    }

    /** Converts from the parent's coordinates to this actor's (scale around the origin; rotation is ignored). */
    public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
        // libGDX also undoes the actor's rotation, so results differ only for rotated actors.
        parentCoords.x = (parentCoords.x - x - originX) / scaleX + originX;
        parentCoords.y = (parentCoords.y - y - originY) / scaleY + originY;
        return parentCoords;
    }

    public Vector2 localToParentCoordinates(Vector2 localCoords) {
        // libGDX also applies the actor's rotation here.
        localCoords.x = (localCoords.x - originX) * scaleX + originX + x;
        localCoords.y = (localCoords.y - originY) * scaleY + originY + y;
        return localCoords;
    }

    public Vector2 stageToLocalCoordinates(Vector2 stageCoords) {
        if (parent != null) {
            parent.stageToLocalCoordinates(stageCoords);
        }
        return parentToLocalCoordinates(stageCoords);
    }

    public Vector2 localToStageCoordinates(Vector2 localCoords) {
        for (Actor actor = this; actor != null; actor = actor.parent) {
            actor.localToParentCoordinates(localCoords);
        }
        return localCoords;
    }
}
