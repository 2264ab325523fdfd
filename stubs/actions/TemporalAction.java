package actions;

import math.Interpolation;

/**
 * Stand-in for libGDX's TemporalAction: runs over duration seconds, passing update the share of the
 * time gone (0 to 1), shaped by the interpolation when there is one.
 */
public abstract class TemporalAction extends scene.Action {
    public float duration;
    public float time;
    public Interpolation interpolation;
    public boolean began;
    public boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1 : time / duration;
        if (interpolation != null) {
            percent = interpolation.apply(percent);
        }
        // No reverse here; libGDX passes 1 - percent when reverse is set.
        update(percent);
        if (complete) {
            end();
        }
        return complete;
    }

    /** Called once, on the first act, before the first update. */
    public void begin() {
    }

    /** Called once, after the last update. */
    public void end() {
    }

    /** Applies the action at percent of its run (0 to 1). */
    public abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }
}
