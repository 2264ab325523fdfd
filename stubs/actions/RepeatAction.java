package actions;

/** Stand-in for libGDX's RepeatAction: runs its action repeatCount times, restarting it after each run; FOREVER never ends. */
public class RepeatAction extends scene.Action {
    public static final int FOREVER = -1;

    public scene.Action action;
    public int repeatCount;
    public int executedCount;

    @Override
    public boolean act(float delta) {
        if (executedCount == repeatCount) {
            return true;
        }
        if (action.act(delta)) {
            // libGDX stops on a finished flag set by finish(), not on the actor.
            if (actor == null) {
                return true;
            }
            if (repeatCount > 0) {
                executedCount++;
            }
            if (executedCount == repeatCount) {
                return true;
            }
            action.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        executedCount = 0;
        action.restart();
    }

    @Override
    public void setActor(scene.Actor actor) {
        action.setActor(actor);
        super.setActor(actor);
    }
}
