package platform;

import files.FileHandle;

/** Stand-in for libGDX's AndroidMusic: makes no sound, but keeps its state (playing, looping, volume). */
public class AndroidMusic implements e0.a_2 {
    public final FileHandle file;
    public boolean playing;
    public boolean looping;
    public float volume = 1f;
    public boolean disposed;

    public AndroidMusic(FileHandle file) {
        this.file = file;
    }

    @Override
    public void play() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void dispose() {
        playing = false;
        disposed = true;
    }
}
