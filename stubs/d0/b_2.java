package d0;

import assets.AssetLoaderParameters;

import files.FileHandle;

/**
 * Stand-in for libGDX's AsynchronousAssetLoader under its obfuscated name: a(...) is getDependencies,
 * c(...) loadAsync and d(...) loadSync; the manager calls c, then d. The handles it is given are h0.a_2
 * and the manager is c0.d_2 (the engine makes both under those names).
 */
public abstract class b_2<T, P extends assets.AssetLoaderParameters<T>> extends loaders.AssetLoaderBase<T, P> {
    public b_2(resolvers.FileHandleResolver resolver) {
        super(resolver);
    }

    public abstract utils.Array a(String fileName, files.FileHandle file, P parameter);

    public abstract void c(assets.AssetManager manager, String fileName, files.FileHandle file, P parameter);

    public abstract Object d(assets.AssetManager manager, String fileName, files.FileHandle file, P parameter);

    @Override
    public utils.Array getDependencies(String fileName, FileHandle file, P parameter) {
        return a(fileName, (files.FileHandle) file, parameter);
    }
}
