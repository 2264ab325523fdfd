/*
 * Builds a text button style from a drawable and a font file name, looking the font up in the
 * asset manager. It falls back to a fixed font file when the name is null.
 */
package app.ui.screens;

import resources.AssetUser;

import ui.TextButton;

import uiutils.Drawable;

import java.util.ArrayList;

/**
 * Text button style whose font is loaded through the asset manager.
 */
public class TitleLabel extends TextButton.TextButtonStyle implements AssetUser {

    public ArrayList<String> names;

    public TitleLabel(Drawable game, String font) {
        up = game;
        names = new ArrayList<String>();
        if (font != null) {
            this.font = getAssetManager().get((font), graphics.BitmapFont.class);
        } else {
            this.font = getAssetManager().get(("gro_bold_25.ttf"), graphics.BitmapFont.class);
        }
    }

    public final void reset() {
        // Once clearNames has also run, getAssetNames returns null.
        disposeAssets();
    }

    public final void clearNames() {
        names = null;
    }

    @Override
    public final ArrayList<String> getAssetNames() {
        return names;
    }

}
