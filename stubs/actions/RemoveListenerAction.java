package actions;

/** Stand-in for libGDX's RemoveListenerAction: removes listener (a capture listener when capture is set) from the target. */
public class RemoveListenerAction extends scene.Action {
    public scene.EventListener listener;
    public boolean capture;

    @Override
    public boolean act(float delta) {
        if (capture) {
            target.removeCaptureListener(listener);
        } else {
            target.removeListener(listener);
        }
        return true;
    }
}
