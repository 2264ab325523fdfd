package loading;

/** Stand-in for libGDX's AssetManager under the name loading.AssetSource (below loading.AssetStore): the members live in assets.AssetManager. */
public class AssetSource extends loading.AssetStore {
}
