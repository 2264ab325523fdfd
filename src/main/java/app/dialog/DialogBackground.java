/*
 * Builds the window style that dialogs share: a title font looked up by file name, plus overlay
 * and body nine-patches cut from the common texture atlas. The atlas and font are fetched with get
 * rather than loaded, so they must already be in the asset manager when the constructor runs.
 * Asset calls go to AssetUsage helpers with this object as the user, and assetNames is the list
 * that getAssetNames returns.
 */
package app.dialog;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import graphics.TextureAtlas;
import graphics.BitmapFont;

import lifecycle.AppearListener;
import lifecycle.AppearSupport;

import resources.AssetUsage;
import resources.AssetUser;

import ui.Window;

import uiutils.NinePatchDrawable;

import java.util.ArrayList;

public class DialogBackground extends Window.WindowStyle implements AssetUser, AppearListener {

    /**
     * Once dispose has run this list is null, so getAssetNames returns null from then on.
     */
    public ArrayList<String> assetNames = new ArrayList<>();
    public String fontName;

    public DialogBackground(String fontName) {
        TextureAtlas atlas = getAssetManager().get("textures/common/common.atlas", TextureAtlas.class);

        this.fontName = fontName;
        this.titleFont = getAssetManager().get(fontName, BitmapFont.class);
        // The overlay patch is used for stageBackground and the dialog_bg patch for the dialog
        // body; DialogBase later reads the body patch's sizes.
        this.stageBackground = new NinePatchDrawable(atlas.createPatch("dialog_overlay"));
        this.background = new NinePatchDrawable(atlas.createPatch("dialog_bg"));
    }

    public DialogBackground() {
        // Uses the same font file that DialogBase's short constructor passes.
        this("gro_bold_50.ttf");
    }

    @Override
    public AssetManager getAssetManager() {
        return AssetUsage.getAssets(this);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void dispose() {
        assetNames.clear();
        assetNames = null;
    }

    @Override
    public void onAppear() {
        AppearSupport.appear(this);
    }

    @Override
    public void refresh() {

    }

    @Override
    public ArrayList<String> getAssetNames() {
        return assetNames;
    }

    @Override
    public void loadAsset(String name, Class clazz, AssetLoaderParameters listener) {
        // Each asset call passes this object so AssetUsage can track assets per user.
        AssetUsage.load(this, name, clazz, listener);
    }

    @Override
    public void unloadAsset(String name, Class clazz) {
        AssetUsage.unload(this, name, clazz);
    }

    @Override
    public boolean isLoaded(String name) {
        return AssetUsage.isLoaded(this, name);
    }

    @Override
    public Object getAsset(String name) {
        return AssetUsage.getAsset(this, name);
    }

    @Override
    public void disposeAssets() {
        // disposeAssets maps to AssetUsage.pause rather than unloading each name here.
        AssetUsage.pause(this);
    }

    @Override
    public void finishLoading() {
        // finishLoading maps to AssetUsage.enter for this user.
        AssetUsage.enter(this);
    }


}
