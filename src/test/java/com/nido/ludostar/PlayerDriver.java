/*
 * Drives the launcher activity under Robolectric the way a player would, at a fixed 720x1280 mdpi
 * size. Touches are mapped from stage coordinates to screen pixels and sent to the launcher's
 * view, keys go to the launcher's key handlers, and time advances on the main looper. Every input
 * helper idles afterward so the app can react. Subclasses call start() after seeding preferences,
 * then read the current screen through screen(). The static GameSession is reset before each test
 * and a running turn timer is cancelled after it.
 */
package com.nido.ludostar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.menu.MainMenuScreen;
import app.screen.BaseScreen;

import java.time.Duration;

import math.Vector2;

import model.GameSession;

import nav.ScreenNavigator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import platform.AndroidSound;

import scene.Actor;

/** Plays the game through the launcher activity: touches on its view, keys, and time on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public abstract class PlayerDriver {
    /**
     * These are the preference keys the tests use to seed the app's settings before start() and to
     * read back what it saved.
     */
    static final String CONSENT = "jhMyKghelIotjzLuJLej";
    static final String NAME = "oyONFXfpEcgObrBFmHxr";
    static final String AVATAR = "vNSqsRMFVGfpqlRtzrlO";
    static final String SOUND = "bkweyVtbQAjyqIEdNUHy";
    static final String MUSIC = "LAzKSFNIGjWJrdzMtDWX";

    org.robolectric.android.controller.ActivityController<AndroidLauncher> controller;
    AndroidLauncher launcher;


    static SharedPreferences prefs() {
        // This opens the file named "Ludo Star" in private mode. Values written here before
        // start() are what the launcher reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Ludo Star", Context.MODE_PRIVATE);
    }

    @Before
    public void freshMatch() {
        // Clearing the static instance keeps one test's match settings out of the next test in the
        // same JVM.
        GameSession.instance = null;
    }

    /** A game left running would post its reminder from its timer thread into the next test. */
    @org.junit.After
    public void stopReminders() {
        // The launcher is null when a test never started the app, and only a game screen holds a
        // turn timer.
        if (launcher != null && screen() instanceof app.menu.PlayingScreen && ((app.menu.PlayingScreen) screen()).turnTimer != null) {
            ((app.menu.PlayingScreen) screen()).turnTimer.cancel();
        }
    }

    /** A player who has accepted the policy and named themselves. */
    static void returningPlayer() {
        prefs().edit().putBoolean(CONSENT, true).putString(NAME, "Tester").commit();
    }

    void start() {
        // setup() takes the activity through create, start and resume. The 0.2 s idle then lets
        // the first screen be set.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        idle(0.2f);
    }

    static void idle(float seconds) {
        // Only tasks on the main looper advance. Work on other threads, such as the turn timer,
        // still needs real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Lets time pass until the condition holds, at most the given seconds; answers whether it held. */
    static boolean idleUntil(java.util.function.BooleanSupplier condition, float seconds) {
        // The condition is polled about ten times per looper second and may itself act, as the
        // game loops do. The final check after the loop lets a condition that turned true during
        // the last idle still count.
        for (float waited = 0; waited < seconds; waited += 0.1f) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(0.1f);
        }
        return condition.getAsBoolean();
    }

    BaseScreen screen() {
        // The application listener is the navigator, and its current screen is cast to BaseScreen.
        return (BaseScreen) ((ScreenNavigator) launcher.getApplicationListener()).screen;
    }

    MainMenuScreen menu() {
        return (MainMenuScreen) screen();
    }

    /** Sends a touch at the actor's centre through the launcher's view (screen pixels, y down). */
    void touch(Actor actor, int action) {
        // The actor's centre is mapped to stage coordinates, then through the viewport's camera
        // and screen area to pixels, with y flipped to count from the top. For example, a centre
        // at stage (100, 200), with a 720x1280 camera centred at (360, 640) filling a 720x1280
        // screen, sends x = 100 and y = 1280 - 200 = 1080.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        viewport.Viewport view = screen().stage.viewport;
        float left = view.camera.position.x - view.camera.viewportWidth / 2;
        float bottom = view.camera.position.y - view.camera.viewportHeight / 2;
        float x = (at.x - left) * view.screenWidth / view.camera.viewportWidth + view.screenX;
        float y = view.graphicsHeight - ((at.y - bottom) * view.screenHeight / view.camera.viewportHeight + view.screenY);
        long now = SystemClock.uptimeMillis();
        launcher.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void tap(Actor actor) {
        touch(actor, MotionEvent.ACTION_DOWN);
        // The short gap between press and release keeps them as two events. The longer idle after
        // release lets dialogs and screens react.
        idle(0.05f);
        touch(actor, MotionEvent.ACTION_UP);
        idle(0.3f);
    }

    void back() {
        // The key down and key up are sent straight to the launcher's handlers, so the app sees a
        // full back press.
        launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0.3f);
    }

    /** Types on the keyboard; the focused field takes the characters. */
    void type(String text) {
        // The virtual keyboard map turns each character into its down and up events, plus any
        // shift events that character needs. Each event is then passed to the matching handler.
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                launcher.onKeyDown(event.getKeyCode(), event);
            } else {
                launcher.onKeyUp(event.getKeyCode(), event);
            }
        }
        idle(0.05f);
    }

    static String regionOf(ui.Image image) {
        // This throws ClassCastException unless the image draws a region from a texture atlas.
        return ((graphics.TextureAtlas.AtlasRegion) ((uiutils.TextureRegionDrawable) image.drawable).region).name;
    }

    static boolean shown(Actor actor) {
        // An actor counts as shown only when it exists and is attached to a parent, so removed or
        // never-built actors both count as hidden.
        return actor != null && actor.getParent() != null;
    }

    AndroidSound tapSound() {
        // The tap sound is looked up from the current screen's asset manager so tests can compare
        // its play count before and after an action.
        return (AndroidSound) screen().getAssetManager().get("audio/tap.ogg");
    }

}
