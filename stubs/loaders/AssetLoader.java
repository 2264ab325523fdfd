package loaders;

import assets.AssetLoaderParameters;

import files.FileHandle;

import resolvers.FileHandleResolver;

/**
 * Stand-in for libGDX's AssetLoader, the base of SynchronousAssetLoader and AsynchronousAssetLoader.
 * resolve(String) turns a file name into a handle through the resolver.
 */
public abstract class AssetLoader<T, P extends AssetLoaderParameters<T>> {
    public FileHandleResolver resolver;

    public AssetLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    /** The assets to load before this one, or null for none (the engine's own loaders need none). */
    public utils.Array getDependencies(String fileName, FileHandle file, P parameter) {
        return null;
    }
}
