package app.callback;

import app.dialog.LocalSetupScreen;
import app.dialog.PlayerCountScreen;
import app.dialog.ProfileEditScreen;
import app.dialog.SettingsScreen;
import app.menu.MainMenuScreen;
import app.menu.PlayingScreen;
import app.service.ServiceHandler;

import core.Gdx;

import listeners.MenuCallback;

import nav.ScreenNavigator;

import notifications.Notifier;

/**
 * The main menu's callback. Posted to the service handler each time the menu is shown, it clears
 * the turn reminders left from a game. Given to the menu's dialogs, its kind says what it does:
 * START_GAME opens the game the dialog has just set up, PROFILE_SAVED shows the stored profile on
 * the dashboard again, SETTINGS starts or stops the menu music.
 */
public class Callback implements Runnable, MenuCallback, SettingsScreen.Listener, PlayerCountScreen.Listener,
        LocalSetupScreen.GameStartListener, ProfileEditScreen.ProfileListener {
    public static final int START_GAME = 0;
    public static final int PROFILE_SAVED = 1;
    public static final int SETTINGS = 2;

    public final ServiceHandler handler;
    public final MainMenuScreen screen;
    public final int kind;

    public Callback(ServiceHandler handler) {
        this.handler = handler;
        this.screen = null;
        this.kind = -1;
    }

    public Callback(MainMenuScreen screen, int kind) {
        this.handler = null;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        Notifier notifier = ((ScreenNavigator) Gdx.app.getApplicationListener()).notifier;
        if (notifier != null) {
            notifier.cancelNotifications();
        }
    }

    /**
     * The dialog has written the match setup before this runs, so the new game reads it. The menu
     * is disposed after the game is shown, as the privacy screen's Accept does.
     */
    @Override
    public void invoke() {
        switch (kind) {
            case START_GAME:
                screen.navigator.navigateTo(new PlayingScreen());
                screen.disposeScreen();
                break;
            case PROFILE_SAVED:
                screen.stage.initialize();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMusicToggled(boolean enabled) {
        if (screen.backgroundMusic == null) {
            return;
        }
        if (enabled) {
            screen.backgroundMusic.play();
        } else {
            screen.backgroundMusic.pause();
        }
    }
}
