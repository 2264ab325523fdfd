package loaders;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import resolvers.FileHandleResolver;

/** Stand-in for libGDX's TextureAtlasLoader: reads a text .atlas file into a graphics.TextureAtlas (page images are not needed, nothing is drawn). */
public class TextureAtlasLoader extends SynchronousAssetLoader<graphics.TextureAtlas, AssetLoaderParameters<graphics.TextureAtlas>> {
    public TextureAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public graphics.TextureAtlas load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<graphics.TextureAtlas> parameter) {
        // The parameter is ignored here; libGDX's loader also loads each page's texture as a
        // dependency.
        return new graphics.TextureAtlas(file);
    }
}
