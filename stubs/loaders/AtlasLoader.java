package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's TextureAtlasLoader: reads a text .atlas file into a j0.o_2 (page images are not needed, nothing is drawn). */
public class AtlasLoader extends AssetLoader<j0.TextureAtlas, AssetLoaderParameters<j0.TextureAtlas>> {
    public AtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public j0.TextureAtlas load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<j0.TextureAtlas> parameter) {
        return new j0.TextureAtlas(file);
    }
}
