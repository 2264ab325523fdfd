package actions;

/** Stand-in for libGDX's SequenceAction: acts its actions one after another. */
public class SequenceAction extends actions.ParallelAction {
    public int index;

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) {
            return true;
        }
        if (actions.get(index).act(delta)) {
            // An action may have taken this one off its actor (clearActions).
            if (actor == null) {
                return true;
            }
            index++;
            if (index >= actions.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
