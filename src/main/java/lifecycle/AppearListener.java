package lifecycle;

/**
 * A dialog or dialog style that is torn down once it is no longer shown: its owner calls onAppear
 * for every created dialog that is detached when the owner is disposed.
 */
public interface AppearListener {
    void onHide();

    void refresh();

    void dispose();

    default void onAppear() {
        AppearSupport.appear(this);
    }
}
