package assets;

import loading.AssetCallback;
import loading.AssetSource;

import resources.AssetUser;

/**
 * A board part that builds its actors in three steps and uses the shared asset store under these
 * names.
 */
public interface ScreenLifecycle extends AssetUser {
    void createActors();

    void layoutActors();

    void addActors();

    AssetSource getAssets();

    boolean isAssetLoaded(String name);

    void loadAssetWithCallback(String name, Class type, AssetCallback parameters);

    void unloadAssets();

    void finishLoadingAssets();
}
