package assets;

/** Stand-in for libGDX's AssetManager under the name assets.AssetStore (below c0.d_2): the members live in assets.AssetManager. */
public class AssetStore extends c0.d_2 {
}
