package e1;

/** Stand-in for libGDX's Disposable under its obfuscated name: a() is dispose(). */
public interface e_2 {
    void dispose();
}
