package resources;

import assets.AssetLoaderParameters;

import java.util.ArrayList;

import core.Gdx;

import assets.AssetManager;

import nav.ScreenNavigator;

/** The shared asset store's use by an AssetUser; each method takes the user first. */
public final class AssetUsage {
    private AssetUsage() {
    }

    /** The asset store the main game class made at start. */
    public static AssetManager getAssets(AssetUser user) {
        // Works only while the application listener is the ScreenNavigator; any other listener
        // makes this cast throw.
        return ((ScreenNavigator) Gdx.app.getApplicationListener()).session;
    }

    /** Queues the asset and remembers its name once. */
    public static void load(AssetUser user, String name, Class type, AssetLoaderParameters parameters) {
        // The store is asked to load on every call, even for a remembered name; the list keeps
        // each name once.
        getAssets(user).load(name, type, parameters);
        ArrayList<String> names = user.getAssetNames();
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    /** Unloads the asset if it is loaded or queued, and forgets its name. */
    public static void unload(AssetUser user, String name, Class type) {
        AssetManager store = getAssets(user);
        // Names the store does not hold skip the store but are still forgotten below.
        if (store.isLoaded(name) || store.isQueued(name)) {
            store.unload(name);
        }
        user.getAssetNames().remove(name);
    }

    public static boolean isLoaded(AssetUser user, String name) {
        return getAssets(user).isLoaded(name);
    }

    /** Finishes loading this one asset if it is still queued, then returns it. */
    public static Object getAsset(AssetUser user, String name) {
        return getAssets(user).finishLoadingAsset(name);
    }

    /** Finishes loading every asset the user has queued and not yet loaded. */
    public static void enter(AssetUser user) {
        AssetManager store = getAssets(user);
        for (String name : user.getAssetNames()) {
            if (!user.isLoaded(name)) {
                store.finishLoadingAsset(name);
            }
        }
    }

    /** Unloads every asset the user has loaded, through its own unloadAsset, and forgets their names. */
    public static void pause(AssetUser user) {
        // A copy, because unloadAsset removes each name from the live list while this loop runs.
        for (String name : new ArrayList<>(user.getAssetNames())) {
            user.unloadAsset(name, null);
        }
        user.getAssetNames().clear();
    }
}
