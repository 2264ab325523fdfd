package g1;

/** Stand-in for libGDX's ReflectionException under its obfuscated name (checked). */
public class c_2 extends Exception {
    public c_2(String message, Throwable cause) {
        super(message, cause);
    }
}
