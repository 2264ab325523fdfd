package k;

import files.FileHandle;

/** Stand-in for libGDX's Audio (unnamed in the game's code): makes the sounds and music the loaders ask for. */
public interface Audio {
    e0.Sound newSound(FileHandle file);

    e0.a_2 newMusic(FileHandle file);
}
