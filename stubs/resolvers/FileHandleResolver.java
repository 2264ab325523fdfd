package resolvers;

import files.FileHandle;

/** Stand-in for libGDX's FileHandleResolver: turns an asset's file name into a handle. */
public interface FileHandleResolver {
    FileHandle resolve(String fileName);
}
