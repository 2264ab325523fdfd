package loading;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import resources.AssetUsage;

/** The shared asset store's use by a loading.AssetUser; each method takes the user first. */
public final class AssetUsers {
    private AssetUsers() {
    }

    public static AssetManager getAssets(AssetUser user) {
        return AssetUsage.getAssets(user);
    }

    public static void load(AssetUser user, String name, Class type) {
        AssetUsage.load(user, name, type, null);
    }

    public static void loadWithParameters(AssetUser user, String name, Class type, AssetLoaderParameters parameters) {
        AssetUsage.load(user, name, type, parameters);
    }

    public static Object getAsset(AssetUser user, String name) {
        return AssetUsage.getAsset(user, name);
    }

    public static boolean isLoaded(AssetUser user, String name) {
        return AssetUsage.isLoaded(user, name);
    }

    public static void finishLoading(AssetUser user) {
        AssetUsage.enter(user);
    }

    public static void unloadAll(AssetUser user) {
        AssetUsage.pause(user);
    }
}
