package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's SoundLoader: the sound comes from Gdx.audio. */
public class SoundLoader extends SynchronousAssetLoader<audio.Sound, AssetLoaderParameters<audio.Sound>> {
    public SoundLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public audio.Sound load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<audio.Sound> parameter) {
        return core.Gdx.audio.newSound(file);
    }
}
