package actions;

/** Stand-in for libGDX's DelayAction: done once duration seconds have gone by. */
public class DelayAction extends scene.Action {
    public float duration;
    public float time;

    @Override
    public boolean act(float delta) {
        // No action is wrapped here. libGDX's DelayAction goes on to run a held action with the
        // leftover time.
        if (time < duration) {
            time += delta;
            if (time < duration) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
