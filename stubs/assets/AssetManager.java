package assets;

import files.FileHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import loaders.AssetLoaderBase;

import resolvers.FileHandleResolver;

/**
 * Stand-in for libGDX's AssetManager (canonical of the chain assets.AssetManager -> c0.d_2 ->
 * assets.AssetStore -> loading.AssetStore -> loading.AssetSource; make the bottom, loading.AssetSource).
 * Assets are kept by file name alone, whatever alias class asks for them; a loader is found from the
 * asked class by walking up its superclasses and interfaces to a class with a registered loader, so one
 * loader serves every alias of a concept. Loading runs on the calling thread: finishLoadingAsset(name)
 * loads a queued asset (its dependencies first). Each load is counted, and an asset is disposed when as
 * many unloads have come.
 */
public class AssetManager {
    public final FileHandleResolver resolver;
    public final HashMap<Class, AssetLoaderBase> registry = new HashMap<>();
    public final ArrayList<c0.a_2> queue = new ArrayList<>();
    public final LinkedHashMap<String, Object> assets = new LinkedHashMap<>();
    public final HashMap<String, Integer> references = new HashMap<>();
    public final HashMap<String, utils.Array<c0.a_2>> dependencies = new HashMap<>();

    public AssetManager() {
        this(new resolvers.InternalResolver());
    }

    public AssetManager(FileHandleResolver resolver) {
        this.resolver = resolver;
        setLoader(j0.TextureAtlas.class, new loaders.AtlasLoader(resolver));
        setLoader(j0.BitmapFont.class, new loaders.FontLoader(resolver));
        setLoader(e0.Sound.class, new loaders.SoundLoader(resolver));
        setLoader(e0.a_2.class, new loaders.MusicLoader(resolver));
    }

    public <T, P extends AssetLoaderParameters<T>> void setLoader(Class<T> type, AssetLoaderBase<T, P> loader) {
        registry.put(type, loader);
    }

    /** The loader registered for the type or the nearest class or interface above it. */
    public AssetLoaderBase getLoader(Class type) {
        if (type == null) {
            return null;
        }
        AssetLoaderBase loader = registry.get(type);
        if (loader == null) {
            loader = getLoader(type.getSuperclass());
        }
        for (Class face : type.getInterfaces()) {
            if (loader == null) {
                loader = getLoader(face);
            }
        }
        return loader;
    }

    public synchronized <T> void load(String fileName, Class<T> type, AssetLoaderParameters<T> parameters) {
        if (getLoader(type) == null) {
            throw new e1.h_2("No loader for type: " + type.getSimpleName(), null);
        }
        String name = fileName.replace('\\', '/');
        references.merge(name, 1, Integer::sum);
        if (!assets.containsKey(name) && !isQueued(name)) {
            queue.add(new c0.a_2<>(name, type, parameters));
        }
    }

    public synchronized boolean isQueued(String fileName) {
        for (c0.a_2 descriptor : queue) {
            if (descriptor.fileName.equals(fileName)) {
                return true;
            }
        }
        return false;
    }

    /** Loads the named asset now if it is queued, and returns it. */
    public synchronized <T> T finishLoadingAsset(String fileName) {
        for (int index = 0; index < queue.size(); index++) {
            if (queue.get(index).fileName.equals(fileName)) {
                loadNow(queue.remove(index));
                break;
            }
        }
        return get(fileName);
    }

    public void loadNow(c0.a_2 descriptor) {
        if (assets.containsKey(descriptor.fileName)) {
            return;
        }
        AssetLoaderBase loader = getLoader(descriptor.type);
        if (loader == null) {
            throw new e1.h_2("No loader for type: " + descriptor.type.getSimpleName(), null);
        }
        FileHandle file = loader.resolve(descriptor.fileName);
        utils.Array<c0.a_2> needed = loader.getDependencies(descriptor.fileName, file, descriptor.params);
        if (needed != null) {
            for (int index = 0; index < needed.size; index++) {
                c0.a_2 dependency = needed.get(index);
                references.merge(dependency.fileName, 1, Integer::sum);
                loadNow(dependency);
            }
            dependencies.put(descriptor.fileName, needed);
        }
        Object asset;
        if (loader instanceof d0.b_2) {
            d0.b_2 asynchronous = (d0.b_2) loader;
            asynchronous.loadAsync((assets.AssetManager) this, descriptor.fileName, (files.FileHandle) file, (assets.AssetLoaderParameters) descriptor.params);
            asset = asynchronous.loadSync((assets.AssetManager) this, descriptor.fileName, (files.FileHandle) file, (assets.AssetLoaderParameters) descriptor.params);
        } else {
            asset = ((loaders.AssetLoader) loader).load(this, descriptor.fileName, file, descriptor.params);
        }
        assets.put(descriptor.fileName, asset);
    }

    public synchronized boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    public synchronized <T> T get(String fileName) {
        if (!assets.containsKey(fileName)) {
            throw new e1.h_2("Asset not loaded: " + fileName, null);
        }
        return (T) assets.get(fileName);
    }

    public synchronized <T> T get(String fileName, Class<T> type) {
        return get(fileName);
    }

    /** Takes back one load of the asset; the last one removes it from the queue or disposes it. */
    public synchronized void unload(String fileName) {
        Integer count = references.get(fileName);
        if (count == null) {
            throw new e1.h_2("Asset not loaded: " + fileName, null);
        }
        if (count > 1) {
            references.put(fileName, count - 1);
            return;
        }
        references.remove(fileName);
        for (int index = 0; index < queue.size(); index++) {
            if (queue.get(index).fileName.equals(fileName)) {
                queue.remove(index);
                return;
            }
        }
        Object asset = assets.remove(fileName);
        if (asset instanceof e1.e_2) {
            ((e1.e_2) asset).dispose();
        }
        utils.Array<c0.a_2> needed = dependencies.remove(fileName);
        if (needed != null) {
            for (int index = 0; index < needed.size; index++) {
                unload(needed.get(index).fileName);
            }
        }
    }

    /** Unloads every asset and forgets the queue. */
    public synchronized void dispose() {
        queue.clear();
        for (Object asset : assets.values()) {
            if (asset instanceof e1.e_2) {
                ((e1.e_2) asset).dispose();
            }
        }
        assets.clear();
        references.clear();
        dependencies.clear();
    }

    /** dispose() */
    public void close() {
        dispose();
    }
}
