package assets;

/**
 * Stand-in for libGDX's AssetLoaderParameters (canonical; c0.b_2 below it, and below that the names the
 * game's asset interfaces take: assets.LoadParameters, assets.LoadParams, loading.LoadParams,
 * assets.LoadCallback, loading.AssetCallback).
 */
public class AssetLoaderParameters<T> {
    public AssetLoaderParameters() {
    }
}
