// Stand-in for libGDX scene2d.ui.Image under the name ui.RegionActor (alias of c1.Image).
package ui;

public class RegionActor extends c1.Image {

    public RegionActor(j0.TextureRegion region) {
        super(region);
    }

    public RegionActor(d1.g_2 drawable, util.Scaling scaling, int align) {
        super(drawable, scaling, align);
    }
}
