package game.screen;

import static org.junit.Assert.assertEquals;

import game.PlayerCount;

import model.GameMode;
import model.Seat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A piece that ends its move on a plain ring square with exactly one opponent sends it home
 * and throws again. The first seat's step n is ring square n - 1; the third seat's step 34 is
 * square 7 and its step 35 the safe square 8.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class CaptureTest extends GameScreenCase {

    /** The first seat throws a 3 with its only piece on the board. */
    void firstThrowsThree(int from) {
        place(screen.firstSeat.pieces[0], from);
        // The first turn is only scheduled when the game starts, so the first seat's dice are not
        // offered until about a second has passed.
        seconds(1.1f);
        faces(screen.firstSeat, 3);
        // The third seat's throw is scripted too, so the game stays the same whichever way the
        // turn goes after the move.
        faces(screen.thirdSeat, 2);
        tap(screen.firstSeat.dice.diceBackground);
    }

    @Test
    public void aLoneOpponentGoesHomeAndTheMoverThrowsAgain() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        Piece victim = screen.thirdSeat.pieces[1];
        // Step 34 is square 7. The mover goes from step 5 to step 8, which is square 7 as well, so
        // it lands on the lone victim.
        place(victim, 34);
        firstThrowsThree(5);
        seconds(4.5f);
        assertEquals(8, screen.firstSeat.pieces[0].stepIndex);
        assertEquals(0, victim.stepIndex);
        assertEquals(victim.baseX + victim.path.get(0).x, victim.x, 0.01f);
        assertEquals(victim.baseY + victim.path.get(0).y, victim.y, 0.01f);
        assertEquals(Seat.FIRST, screen.matchState.currentSeat);
        // A touchable dice for the same seat shows that the capture earned another throw.
        assertEquals(1, screen.firstSeat.dice.touchable);
    }

    @Test
    public void noCaptureOnASafeSquareOrOfTwoOpponents() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        // Step 35 is the safe square 8. The mover goes from step 6 to step 9, which is also square
        // 8.
        place(screen.thirdSeat.pieces[0], 35);
        firstThrowsThree(6);
        seconds(1.9f);
        assertEquals(9, screen.firstSeat.pieces[0].stepIndex);
        assertEquals(35, screen.thirdSeat.pieces[0].stepIndex);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
        stop();

        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        place(screen.thirdSeat.pieces[0], 34);
        // Two third-seat pieces share square 7, so the mover's landing there captures neither.
        place(screen.thirdSeat.pieces[2], 34);
        firstThrowsThree(5);
        seconds(1.9f);
        assertEquals(8, screen.firstSeat.pieces[0].stepIndex);
        assertEquals(34, screen.thirdSeat.pieces[0].stepIndex);
        assertEquals(34, screen.thirdSeat.pieces[2].stepIndex);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
    }
}
