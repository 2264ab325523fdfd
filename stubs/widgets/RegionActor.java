// Stand-in for libGDX scene2d.ui.Image under the name widgets.RegionActor (alias of c1.Image).
package widgets;

public class RegionActor extends c1.Image {

    public RegionActor(j0.TextureRegion region) {
        super(region);
    }
}
