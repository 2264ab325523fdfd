/*
 * Reads a whole text asset file into one string and wraps it as a TextDocument, all within the
 * synchronous load call.
 */
package texts;

import assets.AssetLoaderParameters;
import assets.AssetManager;

import files.FileHandle;

import loaders.SynchronousAssetLoader;

import resolvers.FileHandleResolver;

/** Loads a TextDocument from a text file in the assets. */
public class TextDocumentLoader extends SynchronousAssetLoader<TextDocument, AssetLoaderParameters<TextDocument>> {
    public TextDocumentLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public TextDocument load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<TextDocument> parameter) {
        // The manager, file name and parameters are ignored, so the result depends only on the
        // file's contents.
        return new TextDocument(file.readString());
    }
}
