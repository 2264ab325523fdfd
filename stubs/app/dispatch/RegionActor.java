// Stand-in for libGDX scene2d.ui.Image under the name app.dispatch.RegionActor (alias of c1.Image).
package app.dispatch;

public class RegionActor extends c1.Image {

    public RegionActor(j0.TextureRegion region) {
        super(region);
    }
}
