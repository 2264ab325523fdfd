package nav;

import app.menu.MainMenuScreen;
import app.menu.PrivacyPolicyScreen;

import core.Screen;

import core.ApplicationListener;
import core.Gdx;

import assets.AssetManager;

import notifications.Notifier;

import storage.UserPrefs;

import texts.TextDocument;
import texts.TextDocumentLoader;

/**
 * The game's main class. It makes the asset store and the settings every screen shares, shows one
 * screen at a time, and reaches the platform (reminders, the interstitial) through the notifier,
 * which is null when not on Android.
 */
public class ScreenNavigator implements ApplicationListener {
    public AssetManager session;
    public Notifier notifier;
    public UserPrefs scheduler;
    public Screen screen;

    public ScreenNavigator(Notifier notifier) {
        this.notifier = notifier;
    }

    /** The privacy policy comes first until the player has accepted it; then the main menu. */
    @Override
    public void create() {
        session = new AssetManager();
        session.setLoader(TextDocument.class, new TextDocumentLoader(session.resolver));
        scheduler = new UserPrefs(15);
        if (scheduler.preferences.getBoolean("jhMyKghelIotjzLuJLej", false)) {
            navigateTo(new MainMenuScreen());
        } else {
            navigateTo(new PrivacyPolicyScreen());
        }
    }

    /** Hides the current screen and shows the next one at the screen's size. */
    public void navigateTo(Screen next) {
        if (screen != null) {
            screen.hide();
        }
        screen = next;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public void showInterstitial() {
        if (notifier != null) {
            notifier.showInterstitial();
        }
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    @Override
    public void render() {
        if (screen != null) {
            screen.render(Gdx.graphics.getDeltaTime());
        }
    }

    @Override
    public void pause() {
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    @Override
    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }
}
