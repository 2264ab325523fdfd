package app.assets;

import resolvers.FileHandleResolver;

import utils.Json;
import utils.ObjectMap;

import app.work.base.WorkerServiceBase;

/**
 * A loader that reads an {@link AssetManifest} JSON file and turns it into an
 * {@link AssetGroup}.
 *
 * The assets listed in the manifest are returned as dependencies, so they are
 * loaded before the group itself is returned.
 */
public class AssetLoader extends loaders.AsynchronousAssetLoader {
    /** The loading parameters for an {@link AssetGroup} */
    public static class AssetLoaderParameter  	extends assets.AssetLoaderParameters<AssetGroup> { }

    /** The manifests read for their dependencies but not yet loaded, by fileName */
    public utils.Array<ObjectMap.Entry<String,AssetManifest<AssetGroup>>> loaders;

    /**
     * Creates an AssetLoader which uses the given file handle file
     * resolver.
     *
     * @param resolver The Resolver for this loader
     */
    public AssetLoader (FileHandleResolver resolver) {
        super(resolver);
        loaders = new utils.Array<>();
    }

    /**
     * Reads the manifest and returns the assets it lists as dependencies
     *
     * {@inheritDoc}
     */
    @Override
    public utils.Array getDependencies(String fileName, files.FileHandle file, assets.AssetLoaderParameters parameter) {
        // Any parameter of another type throws ClassCastException, while null passes through.
        AssetLoaderParameter param = (AssetLoaderParameter) parameter;
        AssetManifest<AssetGroup> elements = new Json().fromJson(AssetManifest.class,file);

        utils.Array<AssetManifest.AssetEntry> records;
        // The manifest is kept under its fileName, guarded by the lock on loaders, so that d can
        // pick it up for the same file.
        synchronized (loaders) {
            ObjectMap.Entry<String,AssetManifest<AssetGroup>> pair = new ObjectMap.Entry<>();
            pair.key = fileName;
            pair.value = elements;
            loaders.add(pair);
            records = elements.assets;
        }
        utils.Array<assets.AssetDescriptor<?>> arr = new utils.Array<>();
        for(AssetManifest.AssetEntry rec: records) {
            // Entries that do not resolve are taken relative to the manifest's folder
            if (!resolve(rec.fileName).exists()) {
                // The resolved path is written back into the manifest entry itself, so later use
                // of the entry sees it.
                files.FileHandle dep = file.parent().child(core.Gdx.files.internal((rec.fileName)).name());
                rec.fileName = dep.path();
            }
            Class type = rec.type;
            // Only nested groups are passed the same parameter; other types are requested without
            // one.
            arr.add(type == AssetGroup.class ? new assets.AssetDescriptor<>(rec.fileName, type, param) : new assets.AssetDescriptor<>(rec.fileName, type));
        }
        return arr;
    }

    /**
     * Returns the group of the manifest read for the given file
     *
     * {@inheritDoc}
     */
    @Override
    public Object loadSync(assets.AssetManager manager, String fileName, files.FileHandle file,
                        assets.AssetLoaderParameters parameter) {
        AssetLoaderParameter param = (AssetLoaderParameter) parameter;
        AssetManifest<AssetGroup> elements = null;
        synchronized (loaders) {
            // Takes and removes the first manifest stored under fileName; if none is found,
            // elements stays null and the loop below throws NullPointerException.
            for(int ii = 0; ii < loaders.size; ii++) {
                ObjectMap.Entry<String, AssetManifest<AssetGroup>> rec = loaders.get(ii);
                if (rec.key.equals(fileName)) {
                    elements = rec.value;
                    loaders.removeIndex(ii);
                    break;
                }
            }
        }

        // Throws NullPointerException if any entry has a null asset, worker list, worker or
        // callback.
        for (AssetRecord rec : elements.resource.entries) {
            rec.asset.getClass();
            for (WorkerServiceBase entry : rec.workers) {
                entry.getClass();
            }

            rec.callback.getClass();
        }

        return elements.resource;
    }

    /**
     * Nothing is loaded asynchronously.
     *
     * {@inheritDoc}
     */
    @Override
    public void loadAsync(assets.AssetManager manager, String fileName, files.FileHandle file,
                        assets.AssetLoaderParameters parameter) { }

}
