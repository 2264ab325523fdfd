package lifecycle;

/**
 * A board part that BaseScreen.disposeActor releases: its actors go first, then its assets, then
 * its references, which the other steps still use.
 */
public interface Resettable extends Releasable {
    void prepare();

    void releaseActors();

    void releaseReferences();

    @Override
    default void releaseResources() {
        prepare();
    }

    @Override
    default void detachActions() {
        releaseActors();
    }

    @Override
    default void release() {
        prepare();
        releaseActors();
        dispose();
        releaseReferences();
    }
}
