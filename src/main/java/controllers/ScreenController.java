package controllers;

import java.util.ArrayList;

import assets.AssetManager;

import resources.AssetUsage;
import resources.AssetUser;

/**
 * Loads one screen's assets: the subclass queues them when it is built, ScreenLoadTask finishes
 * them before the screen's actors are created, and disposeScreen unloads them.
 */
public abstract class ScreenController implements AssetUser {
    public AssetManager owner;
    public ArrayList<String> assetNames = new ArrayList<>();

    public ScreenController() {
        this.owner = AssetUsage.getAssets(this);
    }

    @Override
    public ArrayList<String> getAssetNames() {
        return assetNames;
    }
}
