/*
 * Plays whole matches through the launcher as a player would, using the touch, key and looper-time
 * helpers of PlayerDriver. Before play starts, each seat's dice get a scripted Random from dice(),
 * so every roll is known in advance. Most tests loop inside idleUntil, whose condition taps the
 * dice or the offered piece until the result screen appears. The assertions read the screen's own
 * fields, the GameSession singleton and Robolectric's vibrator and notification shadows, covering
 * turn hand-over, leaving a match, winning, losing and turn reminders.
 */
package com.nido.ludostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;

import app.dialog.PlayerCountScreen;
import app.menu.MainMenuScreen;
import app.menu.PlayingScreen;

import game.screen.GameTable;
import game.screen.Piece;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import model.GameSession;
import model.Seat;

import org.junit.Test;

import scene.Actor;

/** A game, played through the launcher activity as the player does. */
public class GameJobsTest extends PlayerDriver {

    /** Dice that roll the given values in turn (no forced six). */
    static Random dice(int... values) {
        // Each call to dice() builds its own Random with its own counter. One die is therefore
        // scripted separately from another, and the listed values repeat in order forever.
        return new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                // The bound is ignored. One is subtracted so that the game, which adds one to
                // nextInt's result, shows the listed value. For example, dice(6, 3) answers 5,
                // then 2, then 5 again, giving rolls of 6, 3, 6.
                return values[next++ % values.length] - 1;
            }

            @Override
            public boolean nextBoolean() {
                return false;
            }
        };
    }

    PlayingScreen game() {
        // This throws ClassCastException if the current screen is not a match, so it is only
        // called once a game has started.
        return (PlayingScreen) screen();
    }

    /** Main menu > Play with Computer > 2 players > red. */
    PlayingScreen startComputerGame() {
        // Seeding consent and a name makes the launcher open at the menu instead of the policy or
        // the profile dialog.
        returningPlayer();
        start();
        tap(menu().computerButton);
        PlayerCountScreen dialog = menu().computerDialog;
        tap(dialog.twoPlayersButton);
        tap(dialog.redPawnButton);
        // The game screen needs a fifth of a second before its seats and dice can be read.
        idle(0.2f);
        return game();
    }

    boolean humanMayRoll() {
        GameTable human = game().firstSeat;
        // This code treats a touchable value of 1 as enabled. Both checks must pass, because the
        // dice can be visible while the other seat is playing.
        return human.dice.isVisible() && human.dice.getTouchable() == 1;
    }

    /** The human's most advanced piece that is offered for a move, or null. */
    Piece offeredPiece() {
        Piece best = null;
        for (Piece piece : game().firstSeat.pieces) {
            // The comparison is strict, so when two offered pieces share a stepIndex the earlier
            // one in the array is kept.
            if (piece.getTouchable() == 1 && (best == null || piece.stepIndex > best.stepIndex)) {
                best = piece;
            }
        }
        return best;
    }

    @Test
    public void theHumanRollsAndMovesAndTheComputerPlaysItsTurn() {
        PlayingScreen game = startComputerGame();
        GameTable human = game.firstSeat;
        GameTable computer = game.thirdSeat;
        // A two-player game fills the first and third seats and leaves the second null.
        assertTrue(shown(human) && shown(computer) && game.secondSeat == null);
        assertEquals("Tester", human.playerName);
        // The human rolls 6, 3, 6, 3 and so on, while the computer always rolls 2.
        human.dice.random = dice(6, 3);
        computer.dice.random = dice(2);

        assertTrue(idleUntil(this::humanMayRoll, 3));
        tap(human.dice.diceBackground);
        // After a six every piece may leave the base, so all four become touchable, which the
        // count below confirms.
        assertTrue(idleUntil(() -> offeredPiece() != null, 5));
        int offered = 0;
        for (Piece piece : human.pieces) {
            offered += piece.getTouchable() == 1 ? 1 : 0;
        }
        assertEquals(4, offered);
        Piece moved = human.pieces[0];
        tap(moved);
        // The six moves the piece onto stepIndex 1 and also grants a second roll.
        assertTrue(idleUntil(() -> moved.stepIndex == 1 && humanMayRoll(), 5));

        // The six gave another roll; with one piece out, the 3 moves it without asking.
        tap(human.dice.diceBackground);
        // The roll of 3 takes the piece from stepIndex 1 to 1 + 3 = 4.
        assertTrue(idleUntil(() -> moved.stepIndex == 4, 8));
        // The turn then passes to the computer on the third seat and comes back to the human.
        assertTrue(idleUntil(() -> GameSession.getInstance().currentSeat == Seat.THIRD, 5));
        assertTrue(idleUntil(this::humanMayRoll, 10));
        assertSame(Seat.FIRST, GameSession.getInstance().currentSeat);
        // After the move, the piece's x must equal its path node's x plus its baseX offset, within
        // one unit.
        assertEquals(human.pieces[0].getPathNode().x + human.pieces[0].baseX, moved.getX(), 1f);
    }

    @Test
    public void exitToLobbyShowsTheAdAndEndsTheGame() {
        PlayingScreen game = startComputerGame();
        assertTrue(idleUntil(this::humanMayRoll, 3));
        // The timer is captured now, because after the exit the game screen is no longer current.
        Timer reminders = game.turnTimer;

        // The in-game gear opens Settings, and the back key closes it before anything else.
        tap(game.settingsButton);
        assertTrue(shown(game.settingsMenu) && game.settingsMenu.musicToggle.isChecked());
        back();
        // Back closes Settings first and does not open the quit dialog.
        assertTrue(!shown(game.settingsMenu) && game.quitDialog == null);

        tap(game.backButton);
        assertTrue(shown(game.quitDialog));
        assertEquals("Exit to Lobby", game.quitDialog.messageLabel.text.toString());
        // Keep dismisses the dialog and the match goes on.
        tap(game.quitDialog.keepButton);
        assertTrue(!shown(game.quitDialog));

        back();
        assertTrue(shown(game.quitDialog));
        tap(game.quitDialog.exitButton);
        // Leaving through Exit counts exactly one interstitial display and clears the session's
        // ranking.
        assertEquals(1, launcher.interstitial.shown);
        assertTrue(screen() instanceof MainMenuScreen);
        assertNull(GameSession.getInstance().ranking);
        // java.util.Timer rejects schedule with IllegalStateException once it has been cancelled,
        // so this proves the exit cancelled the turn timer.
        assertThrows(IllegalStateException.class, () -> reminders.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void winningShowsTheCrownsAndTheResultThenLobby() {
        PlayingScreen game = startComputerGame();
        GameTable human = game.firstSeat;
        // The human alternates 6 and 1 and the computer only ever rolls 2.
        human.dice.random = dice(6, 1);
        game.thirdSeat.dice.random = dice(2);
        String rival = game.thirdSeat.playerName;

        // The condition itself plays the game: on each poll it taps the dice when a roll is
        // allowed, otherwise the most advanced offered piece. Polling runs about ten times per
        // looper second, within a budget of 900 seconds of looper time.
        boolean over = idleUntil(() -> {
            if (game.resultScreen != null) {
                return true;
            }
            if (humanMayRoll()) {
                tap(human.dice.diceBackground);
            } else if (offeredPiece() != null) {
                tap(offeredPiece());
            }
            return false;
        }, 900);
        assertTrue(over);
        // Half a second lets the result screen finish appearing before its labels are read.
        idle(0.5f);
        assertTrue(shown(game.resultScreen));
        assertEquals("Congrats...", game.resultScreen.messageLabel.text.toString());
        assertEquals("You Won !", game.resultScreen.titleLabel2.text.toString());
        assertEquals("Tester", game.resultScreen.nameLabels[0].text.toString());
        assertEquals(rival, game.resultScreen.nameLabels[1].text.toString());
        // The result screen has no close button, and back leaves it shown, so Lobby is the only
        // way out.
        assertNull(game.resultScreen.closeButton);
        back();
        assertTrue(shown(game.resultScreen));
        tap(game.resultScreen.lobbyButton);
        assertEquals(1, launcher.interstitial.shown);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    /** The computer finishes first: crowns on both home areas and the loser's result. */
    @Test
    public void losingCrownsTheHomeAreasAndShowsTheLoss() {
        PlayingScreen game = startComputerGame();
        GameTable human = game.firstSeat;
        // The human only ever rolls 2 and this loop never taps a piece. The human's only input is
        // rolling, while the computer, rolling 6 then 1 in turn, races to the finish.
        human.dice.random = dice(2);
        game.thirdSeat.dice.random = dice(6, 1);

        assertTrue(idleUntil(() -> {
            if (game.resultScreen != null) {
                return true;
            }
            if (humanMayRoll()) {
                tap(human.dice.diceBackground);
            }
            return false;
        }, 900));
        idle(0.5f);
        assertEquals("Result.. !", game.resultScreen.messageLabel.text.toString());
        assertEquals("You Lost !", game.resultScreen.titleLabel2.text.toString());
        // On a loss the human's name sits in the second name slot.
        assertEquals("Tester", game.resultScreen.nameLabels[1].text.toString());
        // This collects every text label on the board in child order. Exactly the two ranking
        // labels must be present, in this order.
        List<String> texts = new ArrayList<>();
        for (Actor child : game.board.getChildren()) {
            if (child instanceof labels.TextLabel) {
                texts.add(((labels.TextLabel) child).text.toString());
            }
        }
        assertEquals(List.of("Winner...", "Runner Up"), texts);
        // Both the top-right and bottom-left home areas must carry their masks.
        assertTrue(shown(game.board.homeMaskTopRight) && shown(game.board.homeMaskBottomLeft));
    }

    @Test
    public void localTurnsRemindAndVibrate() throws Exception {
        returningPlayer();
        start();
        // This starts a local two-player match with the default names, opened through the menu.
        tap(menu().localButton);
        tap(menu().localDialog.twoPlayersButton);
        tap(menu().localDialog.startButton);
        // The delay is shortened so that the reminder, posted from the turn timer's own thread in
        // real time rather than looper time, fires within the 400 ms sleep below.
        GameSession.getInstance().timing.reminderDelay = 50;
        Vibrator vibrator = (Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE);

        assertTrue(idleUntil(this::humanMayRoll, 3));
        // The shadow records the duration of the last vibrate call, which was made when the
        // human's turn began.
        assertEquals(350, shadowOf(vibrator).getMilliseconds());
        Thread.sleep(400);
        NotificationManager notifications = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one reminder must be posted, with the expected title and on the launcher's
        // channel.
        assertEquals(1, posted.size());
        assertEquals("Take turn", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(AndroidLauncher.CHANNEL_ID, posted.get(0).getChannelId());

        // Back in the menu, the reminders left from the game are cleared.
        back();
        tap(game().quitDialog.exitButton);
        // This gives the menu transition time to run before the posted notifications are counted.
        idle(0.3f);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void remindersAndVibrationOffMeanNone() throws Exception {
        // False is written under two preference keys before launch, so the app reads them when it
        // starts. After that, neither vibration nor a notification may follow a turn.
        prefs().edit().putBoolean("BBHrzeTADwYvwssVsfXx", false).putBoolean("OPNUgcYAXDCOrGAXtgFf", false).commit();
        startComputerGame();
        GameSession.getInstance().timing.reminderDelay = 50;
        assertTrue(idleUntil(this::humanMayRoll, 3));
        Thread.sleep(400);
        Vibrator vibrator = (Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE);
        // A duration of zero means vibrate was never called.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        NotificationManager notifications = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
