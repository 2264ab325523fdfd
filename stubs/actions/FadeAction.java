package actions;

/** Stand-in for libGDX's AlphaAction under the name DiceScreen uses; members live in actions.AlphaAction. */
public class FadeAction extends AlphaAction {
}
