// Stand-in for libGDX scene2d.ui.Image under the name c1.h_2 (alias of c1.Image).
package c1;

public class h_2 extends c1.Image {

    public h_2(j0.TextureRegion region) {
        super(region);
    }

    public h_2(d1.g_2 drawable, util.Scaling scaling, int align) {
        super(drawable, scaling, align);
    }
}
