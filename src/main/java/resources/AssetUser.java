package resources;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import java.util.ArrayList;

/**
 * Something that loads assets into the shared asset store and keeps the names it loaded, so it can
 * finish them together and unload them together.
 */
public interface AssetUser {
    /**
     * Must return the live list: AssetUsage adds and removes names on whatever this returns.
     */
    ArrayList<String> getAssetNames();

    default AssetManager getAssetManager() {
        return AssetUsage.getAssets(this);
    }

    default void loadAsset(String name, Class type) {
        loadAsset(name, type, null);
    }

    default void loadAsset(String name, Class type, AssetLoaderParameters callback) {
        AssetUsage.load(this, name, type, callback);
    }

    default void unloadAsset(String name, Class type) {
        AssetUsage.unload(this, name, type);
    }

    default boolean isLoaded(String name) {
        return AssetUsage.isLoaded(this, name);
    }

    default Object getAsset(String name) {
        return AssetUsage.getAsset(this, name);
    }

    default void finishLoading() {
        AssetUsage.enter(this);
    }

    /**
     * Goes through unloadAsset for each name, so overriding unloadAsset changes how these are
     * dropped.
     */
    default void disposeAssets() {
        AssetUsage.pause(this);
    }
}
