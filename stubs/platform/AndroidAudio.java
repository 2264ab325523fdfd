package platform;

import files.FileHandle;

/** Stand-in for libGDX's AndroidAudio: hands out silent sounds and music. */
public class AndroidAudio implements k.Audio {
    @Override
    public e0.Sound newSound(FileHandle file) {
        return new AndroidSound();
    }

    @Override
    public e0.a_2 newMusic(FileHandle file) {
        return new AndroidMusic();
    }
}
