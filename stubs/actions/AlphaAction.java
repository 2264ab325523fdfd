package actions;

/** Stand-in for libGDX's AlphaAction: fades the target's color alpha to end. */
public class AlphaAction extends TemporalAction {
    public float start;
    public float end;

    @Override
    public void begin() {
        // This always fades the target's own color. libGDX's AlphaAction can fade a separately set
        // color instead.
        start = target.color.a;
    }

    @Override
    public void update(float percent) {
        target.color.a = start + (end - start) * percent;
    }
}
