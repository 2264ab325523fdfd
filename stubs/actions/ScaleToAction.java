package actions;

/** Stand-in for libGDX's ScaleToAction: scales the target to endX, endY. */
public class ScaleToAction extends actions.TemporalAction {
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    @Override
    public void begin() {
        startX = target.scaleX;
        startY = target.scaleY;
    }

    @Override
    public void update(float percent) {
        target.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
