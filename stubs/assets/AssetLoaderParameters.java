package assets;

/**
 * Stand-in for libGDX's AssetLoaderParameters: the parameters a loader is given with an asset.
 */
public class AssetLoaderParameters<T> {
    public AssetLoaderParameters() {
    }
}
