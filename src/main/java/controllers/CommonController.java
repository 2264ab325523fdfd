package controllers;

/**
 * The assets every screen shares. Each screen builds one, so an asset already loaded or queued is
 * only listed, not queued again; finishLoading then finishes the whole set whoever queued it.
 */
public class CommonController extends ScreenController {
    public CommonController() {
        share("textures/common/common.atlas", j0.TextureAtlas.class);
        share("gro_bold_25.ttf", j0.BitmapFont.class);
        share("gro_bold_30.ttf", j0.BitmapFont.class);
        share("gro_bold_40.ttf", j0.BitmapFont.class);
        share("gro_bold_50.ttf", j0.BitmapFont.class);
        share("gro_bold_63.ttf", j0.BitmapFont.class);
        share("audio/tap.ogg", e0.Sound.class);
    }

    public final void share(String name, Class type) {
        if (owner.isLoaded(name) || owner.isQueued(name)) {
            assetNames.add(name);
        } else {
            loadAsset(name, type);
        }
    }
}
