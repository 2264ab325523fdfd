package utils;

/** Stand-in for libGDX's GdxRuntimeException/SerializationException. */
public class GdxRuntimeException extends RuntimeException {
    public GdxRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
