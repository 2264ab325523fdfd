package labels;

import graphics.Color;

import core.Gdx;

import nav.ScreenNavigator;

import ui.Label;

/**
 * The game's label: white text in a font from the shared asset store (gro_bold_25 when none is
 * named), on an optional background.
 */
public class TextLabel extends Label {
    /** A seat's name label: asks for a refresh, and the number it last showed (none yet). */
    public boolean refresh;
    public long value = Long.MIN_VALUE;

    public TextLabel(CharSequence text, uiutils.Drawable background, String fontFile) {
        super(text, styleOf(background, fontFile));
    }

    public static LabelStyle styleOf(uiutils.Drawable background, String fontFile) {
        String name = fontFile != null ? fontFile : "gro_bold_25.ttf";
        LabelStyle style = new LabelStyle(
                ((ScreenNavigator) Gdx.app.getApplicationListener()).session.get(name, graphics.BitmapFont.class),
                new Color(1f, 1f, 1f, 1f));
        style.background = background;
        return style;
    }
}
