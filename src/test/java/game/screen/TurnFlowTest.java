/*
 * Plays scripted throws through taps on the dice and the screen's frames, then checks whose turn
 * follows and which pieces move. throwAndPass scripts one face, taps the seat's dice and runs 2.2
 * seconds, which is long enough for the roll to show and, with nothing movable, for the turn to
 * pass. One test calls rollDice directly to check the forced six. Another presets the seat's
 * stepCount to stand for a run of sixes.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.PlayerCount;

import java.util.Random;

import model.GameMode;
import model.Seat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Whose turn it is, the dice, and which moves a roll allows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class TurnFlowTest extends GameScreenCase {

    /** The seat throws the face and, with nothing it may move, the turn passes after the delay. */
    void throwAndPass(GameTable table, int face) {
        faces(table, face);
        tap(table.dice.diceBackground);
        seconds(2.2f);
    }

    @Test
    public void firstSeatRollsAfterTheDelayAndASixLeavesTheYard() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        GameTable first = screen.firstSeat;
        // The dice stays hidden until the delay before the first turn has passed.
        assertFalse(first.dice.visible);
        seconds(1.1f);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        assertTrue(first.dice.visible);
        assertEquals(1, first.dice.touchable);

        faces(first, 6);
        tap(first.dice.diceBackground);
        seconds(1.2f);
        assertEquals(6, first.dice.diceValue);
        // Four pieces in the yard: the player must choose, so they are all offered.
        for (Piece p : first.pieces) assertEquals(1, p.touchable);
        tap(first.pieces[2]);
        seconds(0.5f);
        // The six takes only the tapped piece out of the yard, and it lands on step 1.
        assertEquals(1, first.pieces[2].stepIndex);
        assertEquals(0, first.pieces[0].stepIndex);
        // The six gives the same seat another roll.
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        assertEquals(1, first.dice.touchable);
    }

    @Test
    public void seatsTakeTurnsInOrderAndAFinishedSeatIsSkipped() {
        startGame(GameMode.LOCAL, PlayerCount.FOUR);
        // Every piece of the third seat is home before the first turn, so that seat counts as
        // finished and is ranked first.
        for (Piece p : screen.thirdSeat.pieces) place(p, 57);
        seconds(1.1f);
        // None of these faces is a six and every piece is in the yard, so each throw passes the
        // turn.
        throwAndPass(screen.firstSeat, 2);
        assertEquals(Seat.SECOND, screen.matchState.currentSeat);
        throwAndPass(screen.secondSeat, 5);
        assertEquals(Seat.FOURTH, screen.matchState.currentSeat);
        assertSame(screen.thirdSeat, screen.matchState.ranking[0]);
        throwAndPass(screen.fourthSeat, 1);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
    }

    @Test
    public void threePlayersGoRoundAndTwoAlternate() {
        startGame(GameMode.LOCAL, PlayerCount.THREE);
        seconds(1.1f);
        throwAndPass(screen.firstSeat, 3);
        throwAndPass(screen.secondSeat, 3);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
        throwAndPass(screen.thirdSeat, 3);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        stop();

        startGame(GameMode.LOCAL, PlayerCount.TWO);
        seconds(1.1f);
        throwAndPass(screen.firstSeat, 3);
        // With two players, the seats in play are the first and the third.
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
        throwAndPass(screen.thirdSeat, 3);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
    }

    @Test
    public void aSixIsForcedAfterSixRollsWithoutOneOrEightSinceTheLast() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        DiceScreen dice = screen.firstSeat.dice;
        // nextInt gives 0, which is a face of 1, on every roll that is not forced. nextBoolean
        // gives true, where ScriptedDice gives false.
        Random always = new Random() {
            @Override public boolean nextBoolean() { return true; }
            @Override public int nextInt(int bound) { return 0; }
        };
        dice.random = always;
        // With rollCount at 4, one more roll still shows 1 and the roll after it is a forced 6.
        // Setting rollsSinceSix to 7 gives the same 1, then 6.
        dice.rollCount = 4;
        dice.rollDice();
        assertEquals(1, dice.diceValue);
        dice.rollDice();
        assertEquals(6, dice.diceValue);
        dice.rollsSinceSix = 7;
        dice.rollDice();
        assertEquals(1, dice.diceValue);
        dice.rollDice();
        assertEquals(6, dice.diceValue);
    }

    @Test
    public void aThirdSixInARowPassesTheTurnWithoutAMove() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        GameTable first = screen.firstSeat;
        place(first.pieces[0], 10);
        seconds(1.1f);
        // Two sixes are already counted, so the scripted 6 is the third in a row. stepCount goes
        // back to 0, no piece moves and the turn passes.
        first.stepCount = 2;
        faces(first, 6);
        // The computer's throw is scripted to 2, so its turn leaves the checked pieces as they
        // are.
        faces(screen.thirdSeat, 2);
        tap(first.dice.diceBackground);
        seconds(2.2f);
        assertEquals(0, first.stepCount);
        assertEquals(10, first.pieces[0].stepIndex);
        assertEquals(0, first.pieces[1].stepIndex);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
    }

    @Test
    public void withoutASixTheYardStaysAndTheTurnPasses() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        seconds(1.1f);
        faces(screen.thirdSeat, 2);
        throwAndPass(screen.firstSeat, 5);
        // A 5 cannot take a piece out of the yard, so the dice hides and the turn passes.
        for (Piece p : screen.firstSeat.pieces) assertTrue(p.isInYard());
        assertFalse(screen.firstSeat.dice.visible);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
    }

    @Test
    public void theOnlyMovablePieceMovesByItselfAndOnlyAnExactThrowFinishes() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        GameTable first = screen.firstSeat;
        place(first.pieces[1], 20);
        place(first.pieces[3], 54);
        seconds(1.1f);
        // 4 would take the piece at 54 past the finish, so only the piece at 20 may move.
        faces(first, 4);
        faces(screen.thirdSeat, 2);
        tap(first.dice.diceBackground);
        seconds(2.2f);
        // The piece at 20 moves by 4 to 24 without a tap, since it is the only piece that may
        // move.
        assertEquals(24, first.pieces[1].stepIndex);
        assertEquals(54, first.pieces[3].stepIndex);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
    }
}
