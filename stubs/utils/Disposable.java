package utils;

/** Stand-in for libGDX's Disposable: dispose() frees what it holds. */
public interface Disposable {
    void dispose();
}
