package core;

/**
 * Stand-in for libGDX's Gdx statics. The Android backend
 * (platform.AndroidApplication) fills them; files reads from disk until then.
 */
public class Gdx {
    public static core.Application app;
    public static core.Graphics graphics;
    public static core.Audio audio;
    public static core.Input input;
    public static core.Files files = new platform.AndroidFiles(null);
}
