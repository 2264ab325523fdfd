// Stand-in for libGDX scene2d.ui.Window (+ WindowStyle): a table with the style's background. Plain: no
// title bar is built and nothing is drawn. A modal window takes every touch that misses its children.
package ui;

public class Window extends ui.Table {

    public WindowStyle style;
    public boolean isMovable = true;
    public boolean isModal;

    public Window(String title, WindowStyle style) {
        this.style = style;
        setBackground(style.background);
        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public scene.Actor hit(float x, float y, boolean touchable) {
        if (!visible) {
            return null;
        }
        scene.Actor hit = super.hit(x, y, touchable);
        if (hit == null && isModal && (!touchable || this.touchable == TOUCHABLE_ENABLED)) {
            return this;
        }
        return hit;
    }

    public static class WindowStyle {

        public graphics.BitmapFont titleFont;
        public uiutils.Drawable background;
        public uiutils.Drawable stageBackground;
    }
}
