package actions;

/** Stand-in for libGDX's RunnableAction: runs its runnable once. */
public class RunnableAction extends scene.Action {
    public Runnable runnable;
    public boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            run();
        }
        return true;
    }

    /**
     * Calls the runnable directly, unlike libGDX, which also detaches the action's pool during the
     * call.
     */
    public void run() {
        runnable.run();
    }

    @Override
    public void restart() {
        ran = false;
    }
}
