package actions;

/** Stand-in for libGDX's MoveToAction: moves the target from where it is at the start to endX, endY. */
public class MoveToAction extends TemporalAction {
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    @Override
    public void begin() {
        startX = target.x;
        startY = target.y;
    }

    @Override
    public void update(float percent) {
        target.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
