package util;

/** Stand-in for the evaluator's checks: a null check and the number-to-int conversion (toward zero). */
public final class Checks {
    public static <T> T check(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static int toInt(double value) {
        return (int) value;
    }
}
