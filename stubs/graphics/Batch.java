package graphics;

/** Stand-in for libGDX's g2d Batch interface. Nothing is drawn. */
public interface Batch {
}
