package audio;

/** Stand-in for libGDX's Sound (the backend makes platform.AndroidSound). */
public interface Sound extends utils.Disposable {
    /**
     * libGDX's Sound also has loop, stop and play with a volume.
     */
    long play();

    void dispose();
}
