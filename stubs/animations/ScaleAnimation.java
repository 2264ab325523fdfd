package animations;

/** Stand-in for libGDX's ScaleToAction under the name GameTable uses (chain: b1.n_2 -> animations.ScaleAnimation); members live in b1.n_2. */
public class ScaleAnimation extends b1.n_2 {
}
