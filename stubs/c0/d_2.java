package c0;

/** Stand-in for libGDX's AssetManager under the name c0.d_2 (below assets.AssetManager): the members live in assets.AssetManager. */
public class d_2 extends assets.AssetManager {
}
