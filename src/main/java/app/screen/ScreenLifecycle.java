/*
 * Build steps that ScreenLoadTask runs in this order once a screen's assets are loaded.
 */
package app.screen;

public interface ScreenLifecycle {

    void createActors();
    void layoutActors();
    void addActors();
    void bindListeners();
}
