package loading;

/** Stand-in for libGDX's AssetManager under the name loading.AssetStore (below assets.AssetStore): the members live in assets.AssetManager. */
public class AssetStore extends assets.AssetStore {
}
