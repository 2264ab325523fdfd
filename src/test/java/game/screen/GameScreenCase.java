package game.screen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.menu.PlayingScreen;

import com.nido.ludostar.AndroidLauncher;

import game.PlayerCount;
import game.TokenColor;
import game.TokenSetup;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Random;

import core.Gdx;

import math.Vector2;

import model.GameMode;
import model.GameSession;

import nav.ScreenNavigator;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import platform.AndroidInput;

import scene.Actor;

import viewport.Viewport;

/**
 * Starts the launcher and a game on the playing screen, then runs its frames; dice can be given
 * the faces they will show. Not a test.
 */
public abstract class GameScreenCase {
    public ActivityController<AndroidLauncher> activity;
    public PlayingScreen screen;

    /** Starts the app and a game of the given mode and size; the first turn is scheduled, not run. */
    public PlayingScreen startGame(GameMode mode, PlayerCount count) {
        return startGame(mode, count, TokenColor.BLUE);
    }

    /** As the token dialog leaves it: the chosen colour in the token setup and its id. */
    public PlayingScreen startGame(GameMode mode, PlayerCount count, TokenColor color) {
        // The session singleton and the pending timer tasks are static. Clearing them stops an
        // earlier game and its callbacks from leaking into this one.
        GameSession.instance = null;
        utils.Timer.tasks.clear();
        GameSession session = GameSession.getInstance();
        session.mode = mode;
        session.playerCount = count;
        // A fixed seed keeps whatever the session draws the same in every run.
        session.random = new Random(7);
        session.tokenSetup = new TokenSetup(color);
        session.colorId = color.id;
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // These frames let the launcher set up its application listener before the navigator is
        // used.
        frames(2);
        screen = new PlayingScreen();
        navigator().navigateTo(screen);
        frames(3);
        return screen;
    }

    @After
    public void stop() {
        // The activity is still null when startGame never ran.
        if (activity != null) activity.pause().stop().destroy();
    }

    public ScreenNavigator navigator() {
        return (ScreenNavigator) Gdx.app.getApplicationListener();
    }

    /** Runs n frames of 16 ms. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            // This advances the main looper's clock by 16 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    public void seconds(float s) {
        // Rounding up means the wait is never shorter than asked. For example, 1.1 s is 68.75
        // frames, so 69 frames (1.104 s) run.
        frames((int) Math.ceil(s * 1000 / 16f));
    }

    /** Taps the middle of the actor through the backend's input. */
    public void tap(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.width / 2f, actor.height / 2f));
        Viewport v = screen.stage.viewport;
        float sx = (p.x - v.camera.position.x + v.camera.viewportWidth / 2f) * v.screenWidth / v.camera.viewportWidth + v.screenX;
        // Stage y grows upward but touch y grows downward, so the y value is flipped against the
        // graphics height.
        float sy = v.graphicsHeight - ((p.y - v.camera.position.y + v.camera.viewportHeight / 2f) * v.screenHeight / v.camera.viewportHeight + v.screenY);
        AndroidInput input = (AndroidInput) Gdx.input;
        // Down and up are sent together with pointer 0 and button 0, which makes a tap at one
        // point.
        input.processor.touchDown((int) sx, (int) sy, 0, 0);
        input.processor.touchUp((int) sx, (int) sy, 0, 0);
    }

    /** Makes the seat's dice show these faces, in order, then random ones. */
    public static void faces(GameTable table, int... values) {
        table.dice.random = new ScriptedDice(values);
    }

    /** A Random whose nextInt(6) gives the scripted faces and which never forces a six. */
    public static class ScriptedDice extends Random {
        public final ArrayDeque<Integer> faces = new ArrayDeque<>();

        public ScriptedDice(int... values) {
            // The fixed seed keeps the throws made after the script runs out the same in every
            // run.
            super(1);
            for (int v : values) faces.add(v);
        }

        @Override
        public boolean nextBoolean() {
            return false;
        }

        @Override
        public int nextInt(int bound) {
            // nextInt(6) gives 0 to 5, so a scripted face is returned minus one. The bound is
            // ignored while scripted faces remain.
            return faces.isEmpty() ? super.nextInt(bound) : faces.poll() - 1;
        }
    }

    /** Puts the piece on a path node at once, as if it had walked there. */
    public static void place(Piece piece, int stepIndex) {
        piece.stepIndex = stepIndex;
        piece.setPosition(piece.baseX + piece.getPathNode().x, piece.baseY + piece.getPathNode().y);
    }
}
