package e1;

/** Stand-in for libGDX's GdxRuntimeException/SerializationException under its obfuscated name. */
public class h_2 extends RuntimeException {
    public h_2(String message, Throwable cause) {
        super(message, cause);
    }
}
