package actions;

/** Stand-in for libGDX's RotateByAction: turns the target by amount degrees over the duration. */
public class RotateByAction extends RelativeTemporalAction {
    public float amount;

    @Override
    public void updateRelative(float percentDelta) {
        target.setRotation(target.rotation + amount * percentDelta);
    }
}
