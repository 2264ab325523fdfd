package d0;

import assets.AssetLoaderParameters;

import files.FileHandle;

/**
 * Stand-in for libGDX's AsynchronousAssetLoader under its obfuscated name: a(...) is getDependencies,
 * c(...) loadAsync and d(...) loadSync; the manager calls c, then d. The handles it is given are h0.a_2
 * and the manager is c0.d_2 (the engine makes both under those names).
 */
public abstract class b_2<T, P extends c0.b_2<T>> extends loaders.AssetLoaderBase<T, P> {
    public b_2(app.dispatch.z_2 resolver) {
        super(resolver);
    }

    public abstract e1.a_2 a(String fileName, h0.a_2 file, P parameter);

    public abstract void c(c0.d_2 manager, String fileName, h0.a_2 file, P parameter);

    public abstract Object d(c0.d_2 manager, String fileName, h0.a_2 file, P parameter);

    @Override
    public utils.Array getDependencies(String fileName, FileHandle file, P parameter) {
        return a(fileName, (h0.a_2) file, parameter);
    }
}
