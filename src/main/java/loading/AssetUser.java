package loading;

import assets.AssetManager;
import assets.AssetLoaderParameters;

import java.util.ArrayList;

/**
 * A seat panel's use of the shared asset store under these names; the names it loaded are its
 * asset paths.
 */
public interface AssetUser extends resources.AssetUser {
    ArrayList<String> getAssetPaths();

    AssetManager getAssets();

    void load(String name, Class type);

    void loadWithParameters(String name, Class type, AssetLoaderParameters parameters);

    void unloadAll();

    void releaseAssets();

    @Override
    default ArrayList<String> getAssetNames() {
        return getAssetPaths();
    }
}
