package actions;

/** Stand-in for libGDX's MoveByAction: moves the target by amountX, amountY over the duration. */
public class MoveByAction extends RelativeTemporalAction {
    public float amountX;
    public float amountY;

    @Override
    public void updateRelative(float percentDelta) {
        target.setPosition(target.x + amountX * percentDelta, target.y + amountY * percentDelta);
    }
}
