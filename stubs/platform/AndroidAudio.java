package platform;

import files.FileHandle;

/** Stand-in for libGDX's AndroidAudio: hands out silent sounds and music. */
public class AndroidAudio implements core.Audio {
    @Override
    public audio.Sound newSound(FileHandle file) {
        // The file is ignored; libGDX loads sounds into a SoundPool and music into a MediaPlayer.
        return new AndroidSound();
    }

    @Override
    public audio.Music newMusic(FileHandle file) {
        return new AndroidMusic();
    }
}
