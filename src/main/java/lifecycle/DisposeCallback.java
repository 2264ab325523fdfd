package lifecycle;

/**
 * A screen that releases its own parts when BaseScreen.disposeScreen ends: disposeScreen calls
 * onDisposed as its last step.
 */
public interface DisposeCallback {
    void releaseResources();

    void clearActors();

    void clearState();

    default void onDisposed() {
        ScreenHelper.detach(this);
    }
}
