// Stand-in for libGDX scene2d.ui.ScrollPane. Plain layout: the widget is at least as large as the pane
// (exactly as wide or as high where scrolling is disabled in that direction) and its top-left corner
// sits at the pane's, moved by the scroll amounts (kept within range when clamp is on). Touches outside
// the pane miss it.
package ui;

public class ScrollPane extends ui.WidgetGroup {

    public scene.Actor widget;
    public boolean disableX, disableY;
    public boolean clamp = true;
    public float amountX, amountY;

    public ScrollPane(scene.Actor widget) {
        this.widget = widget;
        if (widget != null) {
            addActor(widget);
        }
    }

    @Override
    public void layout() {
        if (widget == null) {
            return;
        }
        ui.Layout layout = widget instanceof ui.Layout ? (ui.Layout) widget : null;
        float widgetWidth = layout != null ? layout.getPrefWidth() : widget.getWidth();
        if (disableX || widgetWidth < width) {
            widgetWidth = width;
        }
        widget.setWidth(widgetWidth);
        float widgetHeight = layout != null ? layout.getPrefHeight() : widget.getHeight();
        if (disableY || widgetHeight < height) {
            widgetHeight = height;
        }
        if (clamp) {
            amountX = Math.max(0, Math.min(amountX, widgetWidth - width));
            amountY = Math.max(0, Math.min(amountY, widgetHeight - height));
        }
        // The widget moves at once; libGDX eases toward the amounts through visualAmountX and
        // visualAmountY.
        widget.setBounds(-amountX, height - widgetHeight + amountY, widgetWidth, widgetHeight);
        if (layout != null) {
            layout.validate();
        }
    }

    @Override
    public scene.Actor hit(float x, float y, boolean touchable) {
        if (x < 0 || x >= width || y < 0 || y >= height) {
            return null;
        }
        return super.hit(x, y, touchable);
    }
}
