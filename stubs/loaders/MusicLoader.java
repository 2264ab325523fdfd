package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's MusicLoader: the music comes from Gdx.audio. */
public class MusicLoader extends AssetLoader<e0.a_2, AssetLoaderParameters<e0.a_2>> {
    public MusicLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public e0.a_2 load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<e0.a_2> parameter) {
        return k.Gdx.audio.newMusic(file);
    }
}
