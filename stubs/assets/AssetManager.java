package assets;

import files.FileHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import loaders.AssetLoader;

import resolvers.FileHandleResolver;

/**
 * Stand-in for libGDX's AssetManager. Assets are kept by file name alone, whatever class asks for them;
 * a loader is found from the asked class by walking up its superclasses and interfaces to a class with
 * a registered loader, so one loader serves a type and all its subtypes. Loading runs on the calling
 * thread: finishLoadingAsset(name) loads a queued asset (its dependencies first). Each load is counted,
 * and an asset is disposed when as many unloads have come.
 */
public class AssetManager {
    public final FileHandleResolver resolver;
    public final HashMap<Class, AssetLoader> registry = new HashMap<>();
    public final ArrayList<assets.AssetDescriptor> queue = new ArrayList<>();
    public final LinkedHashMap<String, Object> assets = new LinkedHashMap<>();
    public final HashMap<String, Integer> references = new HashMap<>();
    public final HashMap<String, utils.Array<assets.AssetDescriptor>> dependencies = new HashMap<>();

    public AssetManager() {
        this(new resolvers.InternalFileHandleResolver());
    }

    public AssetManager(FileHandleResolver resolver) {
        this.resolver = resolver;
        // libGDX registers many more loaders by default, such as for textures, pixmaps, skins and
        // particle effects.
        setLoader(graphics.TextureAtlas.class, new loaders.TextureAtlasLoader(resolver));
        setLoader(graphics.BitmapFont.class, new loaders.FontLoader(resolver));
        setLoader(audio.Sound.class, new loaders.SoundLoader(resolver));
        setLoader(audio.Music.class, new loaders.MusicLoader(resolver));
    }

    public <T, P extends AssetLoaderParameters<T>> void setLoader(Class<T> type, AssetLoader<T, P> loader) {
        registry.put(type, loader);
    }

    /** The loader registered for the type or the nearest class or interface above it. */
    public AssetLoader getLoader(Class type) {
        if (type == null) {
            return null;
        }
        AssetLoader loader = registry.get(type);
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
            throw new utils.GdxRuntimeException("No loader for type: " + type.getSimpleName(), null);
        }
        String name = fileName.replace('\\', '/');
        references.merge(name, 1, Integer::sum);
        if (!assets.containsKey(name) && !isQueued(name)) {
            queue.add(new assets.AssetDescriptor<>(name, type, parameters));
        }
    }

    public synchronized boolean isQueued(String fileName) {
        for (assets.AssetDescriptor descriptor : queue) {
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

    public void loadNow(assets.AssetDescriptor descriptor) {
        if (assets.containsKey(descriptor.fileName)) {
            return;
        }
        AssetLoader loader = getLoader(descriptor.type);
        if (loader == null) {
            throw new utils.GdxRuntimeException("No loader for type: " + descriptor.type.getSimpleName(), null);
        }
        FileHandle file = loader.resolve(descriptor.fileName);
        utils.Array<assets.AssetDescriptor> needed = loader.getDependencies(descriptor.fileName, file, descriptor.params);
        if (needed != null) {
            for (int index = 0; index < needed.size; index++) {
                assets.AssetDescriptor dependency = needed.get(index);
                references.merge(dependency.fileName, 1, Integer::sum);
                loadNow(dependency);
            }
            dependencies.put(descriptor.fileName, needed);
        }
        Object asset;
        if (loader instanceof loaders.AsynchronousAssetLoader) {
            loaders.AsynchronousAssetLoader asynchronous = (loaders.AsynchronousAssetLoader) loader;
            // libGDX runs loadAsync on its executor thread, not the caller's.
            asynchronous.loadAsync(this, descriptor.fileName, file, descriptor.params);
            asset = asynchronous.loadSync(this, descriptor.fileName, file, descriptor.params);
        } else {
            asset = ((loaders.SynchronousAssetLoader) loader).load(this, descriptor.fileName, file, descriptor.params);
        }
        assets.put(descriptor.fileName, asset);
    }

    public synchronized boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    public synchronized <T> T get(String fileName) {
        if (!assets.containsKey(fileName)) {
            throw new utils.GdxRuntimeException("Asset not loaded: " + fileName, null);
        }
        return (T) assets.get(fileName);
    }

    public synchronized <T> T get(String fileName, Class<T> type) {
        // The type is ignored; libGDX throws when the name was loaded as another type.
        return get(fileName);
    }

    /** Takes back one load of the asset; the last one removes it from the queue or disposes it. */
    public synchronized void unload(String fileName) {
        // libGDX first turns backslashes in the name into slashes.
        Integer count = references.get(fileName);
        if (count == null) {
            throw new utils.GdxRuntimeException("Asset not loaded: " + fileName, null);
        }
        if (count > 1) {
            references.put(fileName, count - 1);
            return;
        }
        references.remove(fileName);
        // libGDX drops a queued asset on its first unload, whatever its count.
        for (int index = 0; index < queue.size(); index++) {
            if (queue.get(index).fileName.equals(fileName)) {
                queue.remove(index);
                return;
            }
        }
        Object asset = assets.remove(fileName);
        if (asset instanceof utils.Disposable) {
            ((utils.Disposable) asset).dispose();
        }
        utils.Array<assets.AssetDescriptor> needed = dependencies.remove(fileName);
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
            if (asset instanceof utils.Disposable) {
                ((utils.Disposable) asset).dispose();
            }
        }
        assets.clear();
        references.clear();
        dependencies.clear();
    }
}
