package utils;

/** Stand-in for libGDX's ReflectionException (checked). */
public class ReflectionException extends Exception {
    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
