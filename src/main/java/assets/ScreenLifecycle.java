package assets;


import resources.AssetUser;

/**
 * A board part that builds its actors in three steps and uses the shared asset store under these
 * names.
 */
public interface ScreenLifecycle extends AssetUser {
    void createActors();

    void layoutActors();

    void addActors();

    AssetManager getAssets();

    boolean isAssetLoaded(String name);

    void loadAssetWithCallback(String name, Class type, AssetLoaderParameters parameters);

    void unloadAssets();

    void finishLoadingAssets();
}
