// Stand-in for libGDX scene2d.ui.Image. Its preferred size is its drawable's; an image made from a region
// holds a uiutils.TextureRegionDrawable. Nothing is drawn, so scaling and align go unused.
package ui;

public class Image extends ui.Widget {

    public uiutils.Drawable drawable;

    public Image(graphics.TextureRegion region) {
        this(new uiutils.TextureRegionDrawable(region), util.Scaling.stretch, 1);
    }

    public Image(uiutils.Drawable drawable) {
        this(drawable, util.Scaling.stretch, 1);
    }

    public Image(uiutils.Drawable drawable, util.Scaling scaling, int align) {
        setDrawable(drawable);
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void setDrawable(uiutils.Drawable drawable) {
        this.drawable = drawable;
        invalidateHierarchy();
    }

    @Override
    public float getPrefWidth() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }
}
