package lifecycle;

/** An actor that BaseScreen.disposeActor cleans up when it is not Releasable. */
public interface Cleanable {
    void activate();

    void dispose();

    void cleanup();

    default void cleanUp() {
        activate();
        dispose();
        cleanup();
    }
}
