package animations;

/** Stand-in for libGDX's AlphaAction under the name GameTable uses; members live in actions.AlphaAction. */
public class FadeAnimation extends actions.AlphaAction {
}
