package ring;

/**
 * The arc a turn ring draws. dirty asks for the arc to be rebuilt.
 */
public class RingShape {
    /**
     * Starts nearly full; SweepAnimation sets it to 0 when it begins.
     */
    public float sweepAngle = 359.95f;
    public boolean dirty = true;
}
