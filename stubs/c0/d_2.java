package c0;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's AssetManager under the name c0.d_2 (below assets.AssetManager): the members live in assets.AssetManager. */
public class d_2 extends assets.AssetManager {
    public d_2() {
    }

    public d_2(FileHandleResolver resolver) {
        super(resolver);
    }
}
