package app.menu;

import app.dialog.QuitDialog;
import app.dialog.ResultScreen;

/**
 * Holds the playing screen so it can be used by the ad and exit callbacks.
 */
public final class MenuListener implements ResultScreen.AdListener, QuitDialog.ExitListener {
    public final PlayingScreen screen;

    /**
     * The index argument is not stored.
     */
    public MenuListener(PlayingScreen screen, int index) {

        this.screen = screen;
    }



}
