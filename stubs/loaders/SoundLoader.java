package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's SoundLoader: the sound comes from Gdx.audio. */
public class SoundLoader extends AssetLoader<e0.Sound, AssetLoaderParameters<e0.Sound>> {
    public SoundLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public e0.Sound load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<e0.Sound> parameter) {
        return k.Gdx.audio.newSound(file);
    }
}
