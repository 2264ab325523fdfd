// Stand-in for libGDX scene2d.utils.TextureRegionDrawable under the name ui.ButtonDrawable (alias of d1.TextureRegionDrawable).
package ui;

public class ButtonDrawable extends d1.TextureRegionDrawable {

    public ButtonDrawable(j0.TextureRegion region) {
        super(region);
    }
}
