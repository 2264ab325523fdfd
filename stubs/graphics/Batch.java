package graphics;

/** Stand-in for libGDX's g2d Batch interface (chain: graphics.DrawBatch <- j0.b_2). Nothing is drawn. */
public interface Batch {
}
