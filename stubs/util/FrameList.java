package util;

/** Stand-in for libGDX's Array under the name DiceScreen uses (chain: utils.Array -> e1.a_2 -> util.FrameList). */
public class FrameList<T> extends e1.a_2<T> {
}
