/*
 * Drives finishes without dice through finishes(), which puts all four pieces of a seat on step
 * 57, makes that seat current and resolves the turn at once. The tests then read the ranking and
 * whether the result screen exists. One test instead walks a single piece home with a scripted 3.
 */
package game.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.menu.PlayingScreen;

import game.PlayerCount;

import model.GameMode;
import model.Seat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A piece home throws again; finished seats are ranked and the game ends as the modes say. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class RankingTest extends GameScreenCase {

    /** The seat has every piece home and its turn ends. */
    void finishes(GameTable table) {
        // Step 57 is home: the first test sees a piece at 54 reach it with a 3.
        for (Piece p : table.pieces) place(p, 57);
        screen.matchState.currentSeat = table.seat;
        // Called directly, with no frames run, so the ranking and the result screen can be checked
        // straight after.
        PlayingScreen.resolveTurnFor(screen);
    }

    @Test
    public void aPieceReachingHomeThrowsAgain() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        Piece piece = screen.firstSeat.pieces[3];
        place(piece, 54);
        // The first seat's dice is offered only after about a second.
        seconds(1.1f);
        faces(screen.firstSeat, 3);
        tap(screen.firstSeat.dice.diceBackground);
        seconds(2f);
        assertEquals(57, piece.stepIndex);
        // A piece at home shows its shadow scaled to 0.55.
        assertEquals(0.55f, piece.shadow.scaleX, 0.001f);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        assertEquals(1, screen.firstSeat.dice.touchable);
    }

    @Test
    public void twoPlayersEndWhenEitherFinishes() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        seconds(1.1f);
        finishes(screen.thirdSeat);
        assertArrayEquals(new GameTable[] {screen.thirdSeat, screen.firstSeat}, screen.matchState.ranking);
        assertNotNull(screen.resultScreen);
    }

    @Test
    public void againstTheComputerTheGameEndsWhenThePlayerFinishes() {
        startGame(GameMode.COMPUTER, PlayerCount.FOUR);
        seconds(1.1f);
        finishes(screen.firstSeat);
        // The player is first, and the computer seats follow in the order fourth, third, second.
        assertArrayEquals(new GameTable[] {screen.firstSeat, screen.fourthSeat, screen.thirdSeat, screen.secondSeat},
                screen.matchState.ranking);
        assertNotNull(screen.resultScreen);
    }

    @Test
    public void threeLocalPlayersEndWhenOneIsLeft() {
        startGame(GameMode.LOCAL, PlayerCount.THREE);
        seconds(1.1f);
        finishes(screen.secondSeat);
        // The turn moves on to the seat after the one that finished. One finished seat of three
        // still leaves two playing, so there is no result yet.
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
        assertNull(screen.resultScreen);
        finishes(screen.firstSeat);
        assertArrayEquals(new GameTable[] {screen.secondSeat, screen.firstSeat, screen.thirdSeat}, screen.matchState.ranking);
        assertNotNull(screen.resultScreen);
    }
}
