package core;

import files.FileHandle;

/** Stand-in for libGDX's Audio (unnamed in the game's code): makes the sounds and music the loaders ask for. */
public interface Audio {
    audio.Sound newSound(FileHandle file);

    audio.Music newMusic(FileHandle file);
}
