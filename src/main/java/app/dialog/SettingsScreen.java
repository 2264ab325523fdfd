/*
 * Presents a settings dialog with four on/off toggles for sound, music, notifications and
 * vibration, plus rate, support and privacy-policy buttons. initContent opens the preferences
 * store and loads the tap sound, and createContent then uses the store to set each toggle's
 * starting state. Each toggle's change listener writes its new value, flushes it, and plays the
 * tap sound when prefs.isActive() is true; the music toggle also notifies the optional Listener.
 * The rate and support buttons reach the Android activity through the application's notifier and
 * hand off to external apps.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ui.CheckBox;

import com.nido.ludostar.AndroidLauncher;

import uiutils.ChangeListener;
import uiutils.ClickListener;
import uiutils.TextureRegionDrawable;

import scene.Actor;
import scene.InputEvent;

import storage.UserPrefs;

import audio.Sound;

import nav.ScreenNavigator;

import graphics.BitmapFont;
import graphics.TextureAtlas;

import core.Gdx;

import notifications.Notifier;

import app.ui.screens.GameScreen;

import labels.TextLabel;

import app.menu.PrivacyPolicyScreen;

import app.screen.BaseScreen;

public class SettingsScreen extends DialogBase {

    /**
     * Callback for the host to react when music is switched; it is the only event reported.
     */
    public interface Listener {
        void onMusicToggled(boolean enabled);
    }

    /**
     * Null when built with the one-argument constructor; the music handler checks for that before
     * calling.
     */
    public final Listener listener;

    public UserPrefs prefs;
    public Sound tapSound;

    public TextLabel soundLabel, musicLabel, notificationLabel, vibrationLabel;
    public CheckBox soundToggle, musicToggle, notificationToggle, vibrationToggle;
    public GameScreen rateButton, supportButton, privacyButton;

    public SettingsScreen(BaseScreen screenManager) {
        super(screenManager, "Settings");
        listener = null;
    }

    public SettingsScreen(BaseScreen screenManager, Listener listener) {
        super(screenManager, "Settings");
        this.listener = listener;
    }

    @Override
    public void initContent(Object... args) {
        // The preferences wrapper is read by createContent and written by every toggle listener,
        // so it must exist before createContent runs.
        prefs = new UserPrefs(15);
        tapSound = getAssetManager().get("audio/tap.ogg", Sound.class);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void dispose() {
        super.dispose();
        prefs = null;
        tapSound = null;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void createContent() {
        super.createContent();

        // Checked and unchecked images come from the dialog's shared atlas, and all four toggles
        // share one style object.
        TextureAtlas.AtlasRegion checkOn = atlas.findRegion("check_on");
        TextureAtlas.AtlasRegion checkOff = atlas.findRegion("check_off");

        CheckBox.CheckBoxStyle style = new CheckBox.CheckBoxStyle();
        style.font = getAssetManager().get("gro_bold_40.ttf", BitmapFont.class);
        style.checkboxOff = new TextureRegionDrawable(checkOff);
        style.checkboxOn = new TextureRegionDrawable(checkOn);

        soundLabel = new TextLabel("Sound", null, "gro_bold_40.ttf");
        // Empty text because the visible caption is the separate label placed beside each box.
        soundToggle = new CheckBox("", style);

        musicLabel = new TextLabel("Music", null, "gro_bold_40.ttf");
        musicToggle = new CheckBox("", style);

        notificationLabel = new TextLabel("Notification", null, "gro_bold_40.ttf");
        notificationToggle = new CheckBox("", style);

        vibrationLabel = new TextLabel("Vibration", null, "gro_bold_40.ttf");
        vibrationToggle = new CheckBox("", style);

        rateButton = new GameScreen("Rate Us", atlas.findRegion("btn_bg_orange"), "gro_bold_40.ttf");
        supportButton = new GameScreen("Support", atlas.findRegion("btn_bg_orange"), "gro_bold_40.ttf");
        privacyButton = new GameScreen("Privacy Policy", atlas.findRegion("btn_bg_orange"), "gro_bold_25.ttf");

        // Sound's starting state comes from prefs.isActive(). The other three read stored booleans
        // that default to true when unset, using the same keys their listeners write.
        soundToggle.setChecked(prefs.isActive());
        musicToggle.setChecked(prefs.preferences.getBoolean("LAzKSFNIGjWJrdzMtDWX", true));
        notificationToggle.setChecked(prefs.preferences.getBoolean("BBHrzeTADwYvwssVsfXx", true));
        vibrationToggle.setChecked(prefs.preferences.getBoolean("OPNUgcYAXDCOrGAXtgFf", true));

        rateButton.initInput();
        supportButton.initInput();
        privacyButton.initInput();
    }

    @Override
    public void addActors() {
        super.addActors();
        addActor(soundToggle);
        addActor(soundLabel);
        addActor(musicToggle);
        addActor(musicLabel);
        addActor(notificationToggle);
        addActor(notificationLabel);
        addActor(vibrationToggle);
        addActor(vibrationLabel);
        addActor(rateButton);
        addActor(supportButton);
        addActor(privacyButton);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        soundLabel = null; musicLabel = null; notificationLabel = null; vibrationLabel = null;
        soundToggle = null; musicToggle = null; notificationToggle = null; vibrationToggle = null;
        privacyButton = null; rateButton = null; supportButton = null;
    }

    @Override
    public void addListeners() {
        super.addListeners();

        // Writing and then flushing saves the choice at once; the tap sound plays only when
        // prefs.isActive() reports true after the write.
        soundToggle.addListener(new ChangeListener() {
            @Override public void changed(ChangeEvent event, Actor actor) {
                prefs.preferences.putBoolean("bkweyVtbQAjyqIEdNUHy", soundToggle.isChecked());
                prefs.preferences.flush();
                if (prefs.isActive())
                    tapSound.play();
            }
        });

        musicToggle.addListener(new ChangeListener() {
            @Override public void changed(ChangeEvent event, Actor actor) {
                boolean checked = musicToggle.isChecked();
                prefs.preferences.putBoolean("LAzKSFNIGjWJrdzMtDWX", checked);
                prefs.preferences.flush();
                if (prefs.isActive())
                    tapSound.play();
                // The listener is notified after the value is saved, so a listener that reads
                // prefs sees the new state.
                if (listener != null) {
                    listener.onMusicToggled(checked);
                }
            }
        });

        notificationToggle.addListener(new ChangeListener() {
            @Override public void changed(ChangeEvent event, Actor actor) {
                prefs.preferences.putBoolean("BBHrzeTADwYvwssVsfXx", notificationToggle.isChecked());
                prefs.preferences.flush();
                if (prefs.isActive())
                    tapSound.play();
            }
        });

        vibrationToggle.addListener(new ChangeListener() {
            @Override public void changed(ChangeEvent event, Actor actor) {
                prefs.preferences.putBoolean("OPNUgcYAXDCOrGAXtgFf", vibrationToggle.isChecked());
                prefs.preferences.flush();
                if (prefs.isActive())
                    tapSound.play();
            }
        });

        privacyButton.addListener(new ClickListener() {
            @Override public void clicked(InputEvent event, float x, float y) {
                // Navigation goes through the application listener cast to ScreenNavigator,
                // passing this dialog's screenManager to the new screen.
                BaseScreen screen = screenManager;
                ((ScreenNavigator) Gdx.app.getApplicationListener()).navigateTo(new PrivacyPolicyScreen(screen));
            }
        });

        rateButton.addListener(new ClickListener() {
            @Override public void clicked(InputEvent event, float x, float y) {
                // The notifier doubles as the Android activity, and the cast to AndroidLauncher
                // assumes that. With no notifier the button does nothing.
                Notifier launcher = ((ScreenNavigator) Gdx.app.getApplicationListener()).notifier;
                if (launcher != null) {
                    Activity activity = (AndroidLauncher) launcher;
                    try {
                        // The market: scheme opens the store app's page for this package.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // no store app, open the store page in a browser instead
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                }
            }
        });

        supportButton.addListener(new ClickListener() {
            @Override public void clicked(InputEvent event, float x, float y) {
                Notifier launcher = ((ScreenNavigator) Gdx.app.getApplicationListener()).notifier;
                if (launcher != null) {
                    Activity activity = (AndroidLauncher) launcher;
                    try {
                        // SENDTO with a bare mailto: limits the handlers to email apps; the
                        // recipient and subject are prefilled as extras.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@studio.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", "Ludo feedback");
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // The toast is posted through runOnUiThread, so it shows on the Android UI
                        // thread no matter which thread handled the click.
                        activity.runOnUiThread(() -> Toast.makeText(activity, "There are no email client installed on your device.", Toast.LENGTH_LONG).show());
                    }
                }
            }
        });
    }

    @Override
    public void layoutContent() {
        super.layoutContent();

        // Rows are 95 apart, from 625 down to 340, with labels at x 90 and toggles at x 420. Each
        // toggle's y centers it on its label: a 40-high label at 625 with a 60-high toggle puts
        // the toggle at 615.
        soundLabel.setPosition(90, 625);
        soundToggle.setPosition(420, soundLabel.y - (soundToggle.height - soundLabel.height) / 2);

        musicLabel.setPosition(90, 530);
        musicToggle.setPosition(420, musicLabel.y - (musicToggle.height - musicLabel.height) / 2);

        notificationLabel.setPosition(90, 435);
        notificationToggle.setPosition(420, notificationLabel.y - (notificationToggle.height - notificationLabel.height) / 2);

        vibrationLabel.setPosition(90, 340);
        vibrationToggle.setPosition(420, vibrationLabel.y - (vibrationToggle.height - vibrationLabel.height) / 2);

        // Rate and support straddle the center with a 30-unit gap: rate ends 15 left of center,
        // and support starts 15 right of it.
        rateButton.setPosition(width / 2 - 15 - rateButton.width, 185);
        supportButton.setPosition(width / 2 + 15, 185);

        // Privacy is resized before it is centered, so the centering uses its new 250 width.
        privacyButton.setSize(250, 90);
        privacyButton.setPosition((width - privacyButton.width)/2, 85);

        // Padding is applied to all three buttons after they are positioned.
        privacyButton.pad(10);
        rateButton.pad(10);
        supportButton.pad(10);
    }
}
