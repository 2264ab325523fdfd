package j0;

/** Stand-in for libGDX's SpriteBatch under its obfuscated name (chain: graphics.SpriteDrawBatch -> j0.n_2); members live in graphics.SpriteDrawBatch. */
public class n_2 extends graphics.SpriteDrawBatch {
}
