package easing;

import math.Interpolation;

/** Stand-in for libGDX Interpolation curves under the names GameTable and PieceTask use: an Interpolation that follows the curve it is made with. */
public class Easing extends Interpolation {
    public static final Easing stepCurve = new Easing(Interpolation.smooth);
    public static final Easing burstCurve = new Easing(Interpolation.pow2Out);
    public static final Easing returnCurve = new Easing(Interpolation.linear);
    public static final Curve fadeCurve = new Curve(Interpolation.fade);

    public final Interpolation curve;

    public Easing(Interpolation curve) {
        this.curve = curve;
    }

    @Override
    public float apply(float a) {
        return curve.apply(a);
    }

    public static class Curve extends Easing {
        public Curve(Interpolation curve) {
            super(curve);
        }
    }
}
