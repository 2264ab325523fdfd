// Stand-in for libGDX scene2d.ui.WidgetGroup: a group that lays out its
// children before it is drawn. Its preferred size is 0 unless a subclass measures its children.
package ui;

import scene.Group;

public class WidgetGroup extends Group implements ui.Layout {

    public boolean needsLayout = true;

    public void invalidate() {
        needsLayout = true;
    }

    @Override
    public void invalidateHierarchy() {
        invalidate();
        if (parent instanceof ui.Layout) {
            ((ui.Layout) parent).invalidateHierarchy();
        }
    }

    @Override
    public void validate() {
        if (needsLayout) {
            needsLayout = false;
            // One pass; libGDX repeats layout while it re-invalidates itself.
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
    public void childrenChanged() {
        invalidateHierarchy();
    }

    @Override
    public void draw(graphics.Batch batch, float parentAlpha) {
        validate();
        super.draw(batch, parentAlpha);
    }
}
