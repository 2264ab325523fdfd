package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.PlayerCount;

import model.GameMode;
import model.Seat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** R2-R4: whose turn it is, the dice, and the moves out of the yard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class TurnFlowTest extends GameScreenCase {

    @Test
    public void firstSeatRollsAfterTheDelayAndASixLeavesTheYard() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        GameTable first = screen.firstSeat;
        assertFalse(first.dice.visible);
        seconds(1.1f);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        assertTrue(first.dice.visible);
        assertEquals(1, first.dice.touchable);

        faces(first, 6);
        tap(first.dice.diceBackground);
        seconds(1.2f);
        assertEquals(6, first.dice.diceValue);
        // Four pieces in the yard: the player must choose, so they are all touchable.
        for (Piece p : first.pieces) assertEquals(1, p.touchable);
        tap(first.pieces[2]);
        seconds(0.5f);
        assertEquals(1, first.pieces[2].stepIndex);
        assertEquals(0, first.pieces[0].stepIndex);
        // The six gives the same seat another roll.
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        assertEquals(1, first.dice.touchable);
    }
}
