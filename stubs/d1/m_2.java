// Stand-in for libGDX scene2d.utils.TextureRegionDrawable under the name d1.m_2 (alias of d1.TextureRegionDrawable).
package d1;

public class m_2 extends d1.TextureRegionDrawable {

    public m_2(j0.TextureRegion region) {
        super(region);
    }
}
