package screens;

/** A dialog built by its constructor through these hooks (DialogBase calls them in this order). */
public interface Popup {
    /**
     * Runs first of the build hooks; the others follow in declared order.
     */
    void createContent();

    void layoutContent();

    void addActors();

    void addListeners();

    void releaseViews();

    void dismiss();
}
