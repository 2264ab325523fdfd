package audio;

/** Stand-in for libGDX's Sound (chain e0.Sound -> e0.b_2; the backend makes platform.AndroidSound). */
public interface Sound extends utils.Disposable {
    long play();

    void dispose();
}
