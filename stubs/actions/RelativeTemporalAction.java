package actions;

/** Stand-in for libGDX's RelativeTemporalAction: hands its subclasses the change of percent since the last update. */
public abstract class RelativeTemporalAction extends TemporalAction {
    public float lastPercent;

    @Override
    public void begin() {
        lastPercent = 0;
    }

    @Override
    public void update(float percent) {
        updateRelative(percent - lastPercent);
        lastPercent = percent;
    }

    public abstract void updateRelative(float percentDelta);
}
