package actions;

/** Stand-in for libGDX's RemoveActorAction: removes the target from its parent, once. */
public class RemoveActorAction extends scene.Action {
    public boolean removed;

    @Override
    public boolean act(float delta) {
        if (!removed) {
            removed = true;
            target.remove();
        }
        return true;
    }

    @Override
    public void restart() {
        removed = false;
    }
}
