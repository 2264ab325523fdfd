package progress;

import actions.TemporalAction;

import ring.TurnRing;

/**
 * Sweeps a turn ring's arc from nothing to endAngle degrees over the duration.
 */
public class SweepAnimation extends TemporalAction {
    public float endAngle;

    @Override
    public void begin() {
        ((TurnRing) target).shape.sweepAngle = 0f;
        ((TurnRing) target).shape.dirty = true;
    }

    @Override
    public void update(float percent) {
        ((TurnRing) target).shape.sweepAngle = endAngle * percent;
        ((TurnRing) target).shape.dirty = true;
    }
}
