package scene;

import math.Vector2;

/**
 * Stand-in for libGDX's scene2d InputEvent, which the stage creates and fires. type is an int: libGDX's
 * InputEvent.Type counted from 1 (6 = exit).
 */
public class InputEvent extends Event {
    public static final int TOUCH_DOWN = 1;
    public static final int TOUCH_UP = 2;
    public static final int TOUCH_DRAGGED = 3;
    public static final int ENTER = 5;
    public static final int EXIT = 6;
    public static final int KEY_DOWN = 8;
    public static final int KEY_UP = 9;
    public static final int KEY_TYPED = 10;

    public int type;
    public float stageX;
    public float stageY;
    public int pointer;
    public int button;
    public int keyCode;
    public char character;
    /** For enter and exit: the actor the pointer came from or goes to. */
    public Actor relatedActor;

    /** Puts the event's stage point, in the actor's coordinates, into the vector. */
    public Vector2 toCoordinates(Actor actor, Vector2 actorCoords) {
        actorCoords.set(stageX, stageY);
        actor.stageToLocalCoordinates(actorCoords);
        return actorCoords;
    }

    @Override
    public void reset() {
        super.reset();
        type = 0;
        stageX = 0;
        stageY = 0;
        pointer = 0;
        button = 0;
        keyCode = 0;
        character = 0;
        relatedActor = null;
    }
}
