package app.task;

import app.menu.MainMenuScreen;

import events.DashboardListener;

/**
 * Posted by the menu while it is built, so it runs on the next frame: a player who has not set a
 * name yet gets the profile dialog, as if the dashboard had been tapped.
 */
public class MenuTask implements Runnable {
    public final MainMenuScreen screen;

    public MenuTask(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (!screen.assetScheduler.getPlayerName().isEmpty()) {
            return;
        }
        for (DashboardListener listener : screen.stage.listeners) {
            listener.onClicked();
        }
    }
}
