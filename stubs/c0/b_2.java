package c0;

/** Stand-in for libGDX's AssetLoaderParameters under its obfuscated name (below assets.AssetLoaderParameters). */
public class b_2<T> extends assets.AssetLoaderParameters<T> {
    public b_2() {
    }
}
