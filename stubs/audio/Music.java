package audio;

/** Stand-in for libGDX's Music (the backend makes platform.AndroidMusic). */
public interface Music extends utils.Disposable {
    /**
     * libGDX's Music also has isPlaying, setPosition and a completion listener.
     */
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    void setVolume(float volume);

    void dispose();
}
