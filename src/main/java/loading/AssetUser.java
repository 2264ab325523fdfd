package loading;

import assets.AssetStore;
import assets.LoadParameters;

import java.util.ArrayList;

/**
 * A seat panel's use of the shared asset store under these names; the names it loaded are its
 * asset paths.
 */
public interface AssetUser extends resources.AssetUser {
    ArrayList<String> getAssetPaths();

    AssetStore getAssets();

    void load(String name, Class type);

    void loadWithParameters(String name, Class type, LoadParameters parameters);

    void unloadAll();

    void releaseAssets();

    @Override
    default ArrayList<String> getAssetNames() {
        return getAssetPaths();
    }
}
