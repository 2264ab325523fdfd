package app.ui.screens;

import app.tracking.AssetTracker;

import app.dispatch.w_2;

import d1.g_2;

import java.util.ArrayList;

/**
 * Text button style whose font is loaded through the asset manager.
 */
public class TitleLabel extends w_2.a_2 implements AssetTracker {

    public ArrayList<String> names;

    /**
     * A null font loads the default font file instead.
     */
    public TitleLabel(g_2 game, String font) {
        a = game;
        names = new ArrayList<String>();
        if (font != null) {
            d = getAssetManager().j((font), j0.c_2.class);
        } else {
            d = getAssetManager().j(("gro_bold_25.ttf"), j0.c_2.class);
        }
    }

    public final void reset() {
        unloadAssets();
    }

    /**
     * After this call, getAssetNames returns null.
     */
    public final void clearNames() {
        names = null;
    }

    @Override
    public final ArrayList<String> getAssetNames() {
        return names;
    }

}
