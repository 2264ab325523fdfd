package core;

/** Stand-in for libGDX's Files (unnamed in the game's code): internal(String) makes an internal handle. */
public interface Files {
    files.FileHandle internal(String path);
}
