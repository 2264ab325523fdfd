package k;

/**
 * Stand-in for libGDX's Gdx statics (chain k.Gdx with the empty subclasses k.a_2, engine.Engine and
 * core.Platform, so the fields are reached through every name). The Android backend
 * (platform.AndroidApplication) fills them; files reads from disk until then.
 */
public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Audio audio;
    public static core.InputControl input;
    public static Files files = new platform.AndroidFiles(null);
}
