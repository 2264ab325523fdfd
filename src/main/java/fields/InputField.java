package fields;

import graphics.Color;

import core.Gdx;

import assets.AssetManager;

import nav.ScreenNavigator;

import ui.TextField;

/**
 * The game's name field: white text in a font from the shared asset store, a grey hint, on the
 * common atlas's text box.
 */
public class InputField extends TextField {
    public InputField(String text, String fontFile) {
        super(text, styleOf(fontFile));
    }

    public static TextFieldStyle styleOf(String fontFile) {
        AssetManager store = ((ScreenNavigator) Gdx.app.getApplicationListener()).session;
        TextFieldStyle style = new TextFieldStyle();
        style.font = store.get(fontFile, graphics.BitmapFont.class);
        style.fontColor = new Color(1f, 1f, 1f, 1f);
        style.messageFontColor = new Color(0.6f, 0.6f, 0.6f, 1f);
        style.background = new uiutils.NinePatchDrawable(store.get("textures/common/common.atlas", graphics.TextureAtlas.class)
                .createPatch("text_box_bg"));
        return style;
    }
}
