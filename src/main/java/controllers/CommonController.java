package controllers;

/**
 * The assets every screen shares. Each screen builds one, so an asset already loaded or queued is
 * only listed, not queued again; finishLoading then finishes the whole set whoever queued it.
 */
public class CommonController extends ScreenController {
    public CommonController() {
        share("textures/common/common.atlas", graphics.TextureAtlas.class);
        share("gro_bold_25.ttf", graphics.BitmapFont.class);
        share("gro_bold_30.ttf", graphics.BitmapFont.class);
        share("gro_bold_40.ttf", graphics.BitmapFont.class);
        share("gro_bold_50.ttf", graphics.BitmapFont.class);
        share("gro_bold_63.ttf", graphics.BitmapFont.class);
        share("audio/tap.ogg", audio.Sound.class);
    }

    public final void share(String name, Class type) {
        if (owner.isLoaded(name) || owner.isQueued(name)) {
            assetNames.add(name);
        } else {
            loadAsset(name, type);
        }
    }
}
