package e0;

/** Stand-in for libGDX's Music under its obfuscated name (the backend makes platform.AndroidMusic). */
public interface a_2 extends e1.e_2 {
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    void setVolume(float volume);

    void dispose();
}
