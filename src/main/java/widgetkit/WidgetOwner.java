package widgetkit;

/** A group that builds its widgets through these hooks; initialize builds them again. */
public interface WidgetOwner {
    void createWidgets();

    void layoutWidgets();

    void addChildren();

    void addListeners();

    void clearWidgets();

    /**
     * Each call rebuilds from nothing, so repeated calls are allowed.
     */
    default void initialize() {
        WidgetBuilder.rebuild(this);
    }
}
