package utils;

/** Stand-in for libGDX's Disposable under its obfuscated name: a() is dispose(). */
public interface Disposable {
    void dispose();
}
