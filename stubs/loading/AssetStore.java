package loading;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's AssetManager under the name loading.AssetStore (below assets.AssetStore): the members live in assets.AssetManager. */
public class AssetStore extends assets.AssetStore {
    public AssetStore() {
    }

    public AssetStore(FileHandleResolver resolver) {
        super(resolver);
    }
}
