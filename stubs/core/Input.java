package core;

/** Stand-in for libGDX's Input (the backend's is platform.AndroidInput). */
public interface Input {
    void setCatchKey(int keycode, boolean catchKey);
}
