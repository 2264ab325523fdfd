package core;

/** Stand-in for libGDX's Graphics (unnamed in the game's code). */
public interface Graphics {
    int getWidth();

    int getHeight();

    float getDeltaTime();
}
