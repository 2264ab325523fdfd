package utils;

/** Stand-in for libGDX's Disposable under an invented name, as BaseScreen calls it on actors: destroy() is dispose(). */
public interface Destroyable {
    void destroy();
}
