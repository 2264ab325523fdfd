package lifecycle;

import screens.Popup;

public final class AppearSupport {
    private AppearSupport() {
    }

    /**
     * The subclass resources first, then the views, then the style's own teardown; dispose is last
     * because it nulls the asset names and the screen the others may still read.
     */
    public static void appear(AppearListener listener) {
        listener.onHide();
        if (listener instanceof Popup) {
            ((Popup) listener).releaseViews();
        }
        listener.refresh();
        listener.dispose();
    }
}
