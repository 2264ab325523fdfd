package lifecycle;

public final class ScreenHelper {
    private ScreenHelper() {
    }

    /**
     * Resources go first, because clearActors and clearState null what they use (the menu's music,
     * the game's session and settings).
     */
    public static void detach(DisposeCallback screen) {
        screen.releaseResources();
        screen.clearActors();
        screen.clearState();
    }
}
