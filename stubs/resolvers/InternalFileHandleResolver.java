package resolvers;

import files.FileHandle;

/** Stand-in for libGDX's InternalFileHandleResolver: names are internal files, read through Gdx.files. */
public class InternalFileHandleResolver implements resolvers.FileHandleResolver {
    @Override
    public FileHandle resolve(String fileName) {
        return core.Gdx.files.internal(fileName);
    }
}
