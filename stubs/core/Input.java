package core;

/** Stand-in for libGDX's Input (the backend's is platform.TouchInput -> f0.v_2). */
public interface Input {
    void setCatchKey(int keycode, boolean catchKey);
}
