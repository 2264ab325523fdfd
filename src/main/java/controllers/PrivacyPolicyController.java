package controllers;

/**
 * The privacy policy screen's assets. ScreenLoadTask finishes only the common atlas for this
 * screen, so the fonts and the tap sound its labels and buttons read at once are loaded here too
 * (a second load of a shared asset only counts one more user of it).
 */
public class PrivacyPolicyController extends ScreenController {
    public PrivacyPolicyController() {
        loadAsset("textures/privacy_policy/privacy_policy.atlas", graphics.TextureAtlas.class);
        loadAsset("privacy_policy", texts.TextDocument.class);
        loadAsset("gro_bold_63.ttf", graphics.BitmapFont.class);
        loadAsset("gro_bold_30.ttf", graphics.BitmapFont.class);
        loadAsset("gro_bold_25.ttf", graphics.BitmapFont.class);
        loadAsset("audio/tap.ogg", audio.Sound.class);
    }
}
