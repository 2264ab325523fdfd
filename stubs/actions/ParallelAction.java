package actions;

/**
 * Stand-in for libGDX's ParallelAction: acts all its actions each frame and is
 * done when every one of them is.
 */
public class ParallelAction extends scene.Action {
    public utils.Array<scene.Action> actions = new utils.Array<>();
    public boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        complete = true;
        for (int i = 0; i < actions.size; i++) {
            if (!actions.get(i).act(delta)) {
                complete = false;
            }
            // An action may have taken this one off its actor (clearActions).
            if (actor == null) {
                return true;
            }
        }
        return complete;
    }

    @Override
    public void restart() {
        complete = false;
        for (int i = 0; i < actions.size; i++) {
            actions.get(i).restart();
        }
    }

    @Override
    public void setActor(scene.Actor actor) {
        for (int i = 0; i < actions.size; i++) {
            actions.get(i).setActor(actor);
        }
        super.setActor(actor);
    }

    public void addAction(scene.Action action) {
        actions.add(action);
        if (actor != null) {
            action.setActor(actor);
        }
    }
}
