package core;

/** Stand-in for libGDX's Files (unnamed in the game's code): b(String) is internal(String). */
public interface Files {
    files.FileHandle internal(String path);
}
