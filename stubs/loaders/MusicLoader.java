package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's MusicLoader: the music comes from Gdx.audio. */
public class MusicLoader extends SynchronousAssetLoader<audio.Music, AssetLoaderParameters<audio.Music>> {
    public MusicLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public audio.Music load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<audio.Music> parameter) {
        return core.Gdx.audio.newMusic(file);
    }
}
