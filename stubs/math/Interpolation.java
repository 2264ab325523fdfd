package math;

/**
 * Stand-in for libGDX's math.Interpolation: maps a progress of 0..1 to a shaped progress.
 */
public abstract class Interpolation {
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return a;
        }
    };

    /** Eases in and out, flat at both ends. */
    public static final Interpolation fade = new Interpolation() {
        @Override
        public float apply(float a) {
            // Unlike libGDX's Interpolation.fade, this stub has no apply(start, end, a) overload.
            return a * a * a * (a * (a * 6 - 15) + 10);
        }
    };

    /** Eases in and out. */
    public static final Interpolation smooth = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a * (3 - 2 * a);
        }
    };

    /** Starts slow. */
    public static final Interpolation pow2In = new Interpolation() {
        @Override
        public float apply(float a) {
            return a * a;
        }
    };

    /** Ends slow. */
    public static final Interpolation pow2Out = new Interpolation() {
        @Override
        public float apply(float a) {
            return 1 - (1 - a) * (1 - a);
        }
    };

    public abstract float apply(float a);
}
