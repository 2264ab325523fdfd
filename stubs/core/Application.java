package core;

/** Stand-in for libGDX's Application (unnamed in the game's code), with the names the code calls it by. */
public interface Application {
    core.ApplicationListener getApplicationListener();

    void postRunnable(Runnable runnable);

    /** The application type as ordinal + 1: 1 Android, 2 Desktop, 3 HeadlessDesktop, 4 Applet, 5 WebGL, 6 iOS. */
    int getType();

    void exit();

    core.Preferences getPreferences(String name);
}
