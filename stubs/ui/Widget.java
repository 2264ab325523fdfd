// Stand-in for libGDX scene2d.ui.Widget (unnamed in the code): an actor that lays itself out before it
// is drawn. Its preferred size is 0 unless a subclass measures its content.
package ui;

public class Widget extends scene.Actor implements Layout {

    public boolean needsLayout = true;

    public void invalidate() {
        needsLayout = true;
    }

    @Override
    public void invalidateHierarchy() {
        invalidate();
        if (parent instanceof Layout) {
            ((Layout) parent).invalidateHierarchy();
        }
    }

    @Override
    public void validate() {
        if (needsLayout) {
            needsLayout = false;
            layout();
        }
    }

    public void layout() {
    }

    @Override
    public void sizeChanged() {
        invalidate();
    }

    @Override
    public void draw(graphics.Batch batch, float parentAlpha) {
        validate();
    }
}
