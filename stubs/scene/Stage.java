package scene;

import core.InputAdapter;

import math.Vector2;

import java.util.ArrayList;

import utils.Pools;

import viewport.Viewport;

/**
 * Stand-in for libGDX's scene2d Stage:
 * turns screen input into stage coordinates through its viewport, hit-tests the actors and fires
 * input events to them; keys go to the keyboard focus. Drawing is done by the screen (BaseScreen
 * inlines act and draw), which reads the public state below.
 */
public class Stage extends InputAdapter {
    /** Whether the screens draw debug outlines. */
    public static boolean debug;

    public final Viewport viewport;
    public final graphics.Batch batch;
    public final Group root;
    public final Vector2 tempCoords = new Vector2();
    public final Actor[] pointerOverActors = new Actor[20];
    public final boolean[] pointerTouched = new boolean[20];
    public final int[] pointerScreenX = new int[20];
    public final int[] pointerScreenY = new int[20];
    public int mouseScreenX;
    public int mouseScreenY;
    /**
     * Nothing in this stub sets it; in libGDX, mouse moves and act keep it updated.
     */
    public Actor mouseOverActor;
    public Actor keyboardFocus;
    public Actor scrollFocus;
    public final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();
    public graphics.ShapeRenderer debugShapes;
    /** Which tables get debug lines under the first touch: 1 none (libGDX's Debug enum, counted from 1). */
    public int debugTableUnderMouse = 1;

    /** A listener that handled a touch down and so gets that pointer's drags and touch up. */
    public static class TouchFocus {
        public EventListener listener;
        public Actor listenerActor;
        public Actor target;
        public int pointer;
        public int button;
    }

    public Stage(Viewport viewport) {
        // Unlike libGDX, the viewport is not updated to the screen size here.
        this.viewport = viewport;
        this.batch = new graphics.SpriteBatch();
        this.root = new Group();
        root.setStage(this);
    }

    /** Removes every actor, action and listener and drops all focus. */
    public void clear() {
        unfocusAll();
        root.clear();
    }

    /** Clears the stage; its batch holds nothing to free, since nothing is drawn. */
    public void dispose() {
        clear();
    }

    /** Turns screen coordinates (pixels, y down) into stage coordinates, in place. */
    public Vector2 toStageCoordinates(Vector2 screenCoords) {
        return viewport.unproject(screenCoords);
    }

    /** The deepest actor at the stage point, or null. */
    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 point = root.parentToLocalCoordinates(new Vector2(stageX, stageY));
        return root.hit(point.x, point.y, touchable);
    }

    public InputEvent obtainEvent(int type) {
        InputEvent event = Pools.obtain(InputEvent.class);
        event.type = type;
        event.stage = this;
        return event;
    }

    /** An event of the pointer at the stage point. */
    public InputEvent obtainEvent(int type, Vector2 coords, int pointer) {
        InputEvent event = obtainEvent(type);
        event.stageX = coords.x;
        event.stageY = coords.y;
        event.pointer = pointer;
        return event;
    }

    /** Frees the event; returns whether a listener handled it. */
    public boolean free(InputEvent event) {
        boolean handled = event.handled;
        Pools.free(event);
        return handled;
    }

    /**
     * Fires exit to the actor the pointer was over and enter to the one it is over now, when they
     * differ; returns the actor it is over now.
     */
    public Actor fireEnterAndExit(Actor overLast, int screenX, int screenY, int pointer) {
        Vector2 coords = toStageCoordinates(tempCoords.set(screenX, screenY));
        Actor over = hit(coords.x, coords.y, true);
        if (over == overLast) {
            return overLast;
        }
        if (overLast != null) {
            InputEvent event = obtainEvent(InputEvent.EXIT, coords, pointer);
            event.relatedActor = over;
            overLast.fire(event);
            Pools.free(event);
        }
        if (over != null) {
            InputEvent event = obtainEvent(InputEvent.ENTER, coords, pointer);
            event.relatedActor = overLast;
            over.fire(event);
            Pools.free(event);
        }
        return over;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (pointer < 0 || pointer >= pointerTouched.length) {
            return false;
        }
        // Unlike libGDX, which returns false for touches outside the viewport, this stub hit-tests
        // any screen point.
        pointerTouched[pointer] = true;
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        Vector2 coords = toStageCoordinates(tempCoords.set(screenX, screenY));
        InputEvent event = obtainEvent(InputEvent.TOUCH_DOWN, coords, pointer);
        event.button = button;
        Actor target = hit(coords.x, coords.y, true);
        if (target == null) {
            if (root.touchable == Actor.TOUCHABLE_ENABLED) {
                root.fire(event);
            }
        } else {
            target.fire(event);
        }
        return free(event);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (pointer < 0 || pointer >= pointerTouched.length) {
            return false;
        }
        mouseScreenX = screenX;
        mouseScreenY = screenY;
        return fireToTouchFocus(InputEvent.TOUCH_DRAGGED, screenX, screenY, pointer, 0);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer < 0 || pointer >= pointerTouched.length) {
            return false;
        }
        pointerTouched[pointer] = false;
        return fireToTouchFocus(InputEvent.TOUCH_UP, screenX, screenY, pointer, button);
    }

    /**
     * Hands a drag or a touch up to the listeners holding the pointer's touch focus; a touch up goes
     * to those of its button only and takes their focus away.
     */
    public boolean fireToTouchFocus(int type, int screenX, int screenY, int pointer, int button) {
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        if (touchFocuses.isEmpty()) {
            return false;
        }
        boolean up = type == InputEvent.TOUCH_UP;
        InputEvent event = obtainEvent(type, toStageCoordinates(tempCoords.set(screenX, screenY)), pointer);
        event.button = button;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || (up ? focus.button != button || !touchFocuses.remove(focus) : !touchFocuses.contains(focus))) {
                continue;
            }
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) {
                event.handle();
            }
        }
        return free(event);
    }

    @Override
    public boolean keyDown(int keycode) {
        return fireKey(InputEvent.KEY_DOWN, keycode, (char) 0);
    }

    @Override
    public boolean keyUp(int keycode) {
        return fireKey(InputEvent.KEY_UP, keycode, (char) 0);
    }

    @Override
    public boolean keyTyped(char character) {
        return fireKey(InputEvent.KEY_TYPED, 0, character);
    }

    /** Fires a key event to the keyboard focus, or to the root when nothing has focus. */
    public boolean fireKey(int type, int keycode, char character) {
        Actor target = keyboardFocus == null ? root : keyboardFocus;
        InputEvent event = obtainEvent(type);
        event.keyCode = keycode;
        event.character = character;
        target.fire(event);
        return free(event);
    }

    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /**
     * Takes the touches from every listener except the given listener on the given actor (null,
     * null: from all); each gets a touch up far outside every actor, so no click follows.
     */
    public void cancelTouchFocus(EventListener exceptListener, Actor exceptActor) {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.listener == exceptListener && focus.listenerActor == exceptActor) {
                continue;
            }
            cancel(focus);
        }
    }

    public void cancelTouchFocus() {
        cancelTouchFocus(null, null);
    }

    public void cancel(TouchFocus focus) {
        if (!touchFocuses.remove(focus)) {
            return;
        }
        InputEvent event = obtainEvent(InputEvent.TOUCH_UP);
        event.stageX = Integer.MIN_VALUE;
        event.stageY = Integer.MIN_VALUE;
        event.pointer = focus.pointer;
        event.button = focus.button;
        event.target = focus.target;
        event.listenerActor = focus.listenerActor;
        focus.listener.handle(event);
        Pools.free(event);
    }

    public boolean setKeyboardFocus(Actor actor) {
        // Unlike libGDX, no focus events fire, so no listener can refuse the change; libGDX
        // returns false when one does.
        keyboardFocus = actor;
        return true;
    }

    public boolean setScrollFocus(Actor actor) {
        // As with keyboard focus, no focus events fire, unlike libGDX.
        scrollFocus = actor;
        return true;
    }

    /** Drops the touches, keyboard and scroll focus held by the actor or its descendants. */
    public void unfocus(Actor actor) {
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.listenerActor != null && focus.listenerActor.isDescendantOf(actor)) {
                cancel(focus);
            }
        }
        if (scrollFocus != null && scrollFocus.isDescendantOf(actor)) {
            setScrollFocus(null);
        }
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) {
            setKeyboardFocus(null);
        }
    }

    public void unfocusAll() {
        setScrollFocus(null);
        setKeyboardFocus(null);
        cancelTouchFocus();
    }

    /** Turns debug lines off on the actor and everything below it, except on the given actor. */
    public void disableDebug(Actor actor, Actor except) {
        if (actor == except) {
            return;
        }
        actor.setDebug(false);
        if (actor instanceof Group) {
            for (int i = 0; i < ((Group) actor).children.size; i++) {
                disableDebug(((Group) actor).children.get(i), except);
            }
        }
    }
}
