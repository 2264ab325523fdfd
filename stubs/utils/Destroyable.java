package utils;

/** Stand-in for libGDX's Disposable as BaseScreen calls it on actors: destroy() is dispose(). */
public interface Destroyable {
    void destroy();
}
