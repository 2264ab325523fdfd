package platform;

/** Stand-in for libGDX's AndroidMusic: makes no sound, but keeps its state (playing, looping, volume). */
public class AndroidMusic implements audio.Music {
    public boolean playing;
    public boolean looping;
    public float volume = 1f;
    public boolean disposed;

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
        // Same as pause() here, whereas libGDX's stop() also rewinds to the start.
        playing = false;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void dispose() {
        playing = false;
        disposed = true;
    }
}
