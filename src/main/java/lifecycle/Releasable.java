package lifecycle;

/** An actor that BaseScreen.disposeActor releases: release runs the three hooks in order. */
public interface Releasable {
    void releaseResources();

    void detachActions();

    void dispose();

    default void release() {
        releaseResources();
        detachActions();
        dispose();
    }
}
