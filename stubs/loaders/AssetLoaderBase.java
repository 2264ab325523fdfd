package loaders;

import assets.AssetLoaderParameters;

import files.FileHandle;

import resolvers.FileHandleResolver;

/**
 * Stand-in for libGDX's AssetLoader base class (unnamed in the game's code; loaders.AssetLoader is the
 * synchronous loader and loaders.AsynchronousAssetLoader the asynchronous one). resolve(String) turns a
 * file name into a handle through the resolver.
 */
public abstract class AssetLoaderBase<T, P extends AssetLoaderParameters<T>> {
    public FileHandleResolver resolver;

    public AssetLoaderBase(FileHandleResolver resolver) {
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
