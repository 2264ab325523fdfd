package j0;

/** Stand-in for libGDX's g2d Batch interface under its obfuscated name (chain: graphics.DrawBatch <- j0.b_2); members live in graphics.DrawBatch. */
public interface b_2 extends graphics.DrawBatch {
}
