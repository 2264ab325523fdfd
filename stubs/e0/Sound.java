package e0;

/** Stand-in for libGDX's Sound (chain e0.Sound -> e0.b_2; the backend makes platform.AndroidSound). */
public interface Sound extends e1.e_2 {
    long play();

    void dispose();
}
