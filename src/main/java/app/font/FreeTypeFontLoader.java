/*
 * Asset loader that builds a FreeTypeFontGenerator synchronously from a font file and declares no
 * dependent assets that must load first.
 */
package app.font;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import loaders.SynchronousAssetLoader;

import resolvers.FileHandleResolver;

import utils.Array;

/**
 * Produces the FreeTypeFontGenerator asset type named in the parameter class below.
 */
public class FreeTypeFontLoader extends SynchronousAssetLoader {
    public static class FreeTypeLoaderParameters extends AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator> {}

    public FreeTypeFontLoader (FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Object load (AssetManager resolver, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        // A file whose extension is "gen" names its real font as a sibling with that extension
        // stripped, so "fonts/a.ttf.gen" builds the generator from "fonts/a.ttf"; any other file
        // is read directly as the font.
        return file.extension().equals("gen")
            ? new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(file.sibling(file.nameWithoutExtension()))
            : new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator(file);
    }

    @Override
    public Array getDependencies (String fileName, FileHandle file, AssetLoaderParameters parameter) {
        // Null reports no dependencies, so nothing is queued ahead of this asset.
        return null;
    }
}
