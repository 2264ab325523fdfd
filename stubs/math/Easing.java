package math;

/** Stand-in for the holder of libGDX Interpolation curves under the names BoardScreen and DiceScreen use. */
public class Easing {
    public static final Interpolation linear = Interpolation.linear;
    public static final Interpolation growEase = Interpolation.pow2Out;
    public static final Interpolation shrinkEase = Interpolation.pow2In;
    public static final Interpolation popEase = Interpolation.pow2Out;
    public static final Interpolation settleEase = Interpolation.pow2In;
}
