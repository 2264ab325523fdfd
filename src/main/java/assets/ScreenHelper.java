package assets;


import resources.AssetUsage;

/** The shared asset store's use by a ScreenLifecycle part; each method takes the part first. */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static AssetManager getAssets(ScreenLifecycle user) {
        return AssetUsage.getAssets(user);
    }

    public static void load(ScreenLifecycle user, String name, Class type) {
        AssetUsage.load(user, name, type, null);
    }

    public static void loadWithCallback(ScreenLifecycle user, String name, Class type, AssetLoaderParameters parameters) {
        AssetUsage.load(user, name, type, parameters);
    }

    public static Object get(ScreenLifecycle user, String name) {
        return AssetUsage.getAsset(user, name);
    }

    public static boolean isLoaded(ScreenLifecycle user, String name) {
        return AssetUsage.isLoaded(user, name);
    }

    public static void finishLoading(ScreenLifecycle user) {
        AssetUsage.enter(user);
    }

    public static void unloadAll(ScreenLifecycle user) {
        AssetUsage.pause(user);
    }
}
