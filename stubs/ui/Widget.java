// Stand-in for libGDX scene2d.ui.Widget (unnamed in the code): an actor that lays itself out before it
// is drawn. Its preferred size is 0 unless a subclass measures its content.
package ui;

public class Widget extends a1.b_2 implements Layout {

    public boolean needsLayout = true;

    @Override
    public float getPrefWidth() {
        return 0;
    }

    @Override
    public float getPrefHeight() {
        return 0;
    }

    @Override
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

    @Override
    public void layout() {
    }

    @Override
    public void pack() {
        setSize(getPrefWidth(), getPrefHeight());
        validate();
    }

    @Override
    public void sizeChanged() {
        invalidate();
    }

    @Override
    public void draw(graphics.DrawBatch batch, float parentAlpha) {
        validate();
    }
}
