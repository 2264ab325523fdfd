package scene;

/**
 * Stand-in for libGDX's scene2d Action: a piece of
 * work attached to an actor and advanced by the actor's act(delta) until act returns true.
 */
public abstract class Action {
    /** The actor this action is attached to, or null once it is removed from it. */
    public Actor actor;
    /** The actor this action works on; the attached actor unless set otherwise. */
    public Actor target;

    /** Advances the action by delta seconds; returns true when it is done. */
    public abstract boolean act(float delta);

    /** Sets the state back so the action can run again from the start. */
    public void restart() {
    }

    public void setActor(Actor actor) {
        this.actor = actor;
        // When actor is null, libGDX also returns a pooled action to its pool; this stub has no
        // pool.
        if (target == null) {
            setTarget(actor);
        }
    }

    public void setTarget(Actor target) {
        this.target = target;
    }
}
