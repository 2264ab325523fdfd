/*
 * Binds a PlayingScreen to result-screen ad events and exit-dialog events; the index argument is
 * ignored.
 */
package app.menu;

import app.dialog.ExitDialog;
import app.dialog.ResultScreen;

public final class MenuListener implements ResultScreen.AdListener, ExitDialog.ExitListener {
    public final PlayingScreen owner;

    public MenuListener(PlayingScreen screen, int index) {

        this.owner = screen;
    }



}
