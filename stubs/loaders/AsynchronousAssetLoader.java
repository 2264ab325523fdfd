package loaders;

/** Stand-in for libGDX's AsynchronousAssetLoader: the manager calls loadAsync, then loadSync. */
public abstract class AsynchronousAssetLoader<T, P extends assets.AssetLoaderParameters<T>> extends loaders.AssetLoader<T, P> {
    public AsynchronousAssetLoader(resolvers.FileHandleResolver resolver) {
        super(resolver);
    }

    public abstract void loadAsync(assets.AssetManager manager, String fileName, files.FileHandle file, P parameter);

    public abstract Object loadSync(assets.AssetManager manager, String fileName, files.FileHandle file, P parameter);
}
