package game.screen;

import static org.junit.Assert.assertEquals;

import app.dispatch.PlayerList;

import game.PlayerCount;

import java.util.ArrayList;
import java.util.Arrays;

import model.GameMode;
import model.Seat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The computer scores each movable piece (PlayerList type 23) and moves the best. The
 * computer plays the third seat, whose step n is ring square (n + 25) % 52; the first seat's
 * step n is square n - 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class ComputerChoiceTest extends GameScreenCase {

    @Test
    public void theComputerMovesThePieceThatCaptures() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        GameTable third = screen.thirdSeat;
        // Step 10 is square 35 and step 3 is square 28. With a 4, only the piece at step 3 reaches
        // the prey's square 32.
        place(third.pieces[0], 10);
        place(third.pieces[1], 3);
        Piece prey = screen.firstSeat.pieces[0];
        place(prey, 31);
        seconds(1.1f);
        // The player's 2 takes its piece to square 32, four squares ahead of the computer's 28.
        faces(screen.firstSeat, 2);
        faces(third, 4);
        tap(screen.firstSeat.dice.diceBackground);
        seconds(2.2f);
        // Step 33 is square 32.
        assertEquals(33, prey.stepIndex);
        assertEquals(Seat.THIRD, screen.matchState.currentSeat);
        seconds(2f);
        assertEquals(10, third.pieces[0].stepIndex);
        // Step 7 is square 32, so the piece at step 3 was chosen and made the capture.
        assertEquals(7, third.pieces[1].stepIndex);
        assertEquals(0, prey.stepIndex);
    }

    /** The score of moving the third seat's piece from the step by the dice. */
    int score(PlayerList ai, int step, int dice) {
        Piece piece = screen.thirdSeat.pieces[0];
        place(piece, step);
        ArrayList<Piece> one = new ArrayList<>(Arrays.asList(piece));
        // The eligible list holds only this piece, so the score is for this one move alone.
        return ai.scoreMove(2, piece, ai.toIntegerList(one), ai.collectEligibleValues(), dice);
    }

    @Test
    public void theScoresRewardStarsCrossingsCapturesAndAnExactFinish() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        PlayerList ai = screen.thirdSeat.playerCard;
        Piece[] opponents = screen.firstSeat.pieces;
        assertEquals(8, score(ai, 5, 4));    // square 30 to the star on 34
        assertEquals(5, score(ai, 54, 3));   // lane to the finish
        assertEquals(-2, score(ai, 52, 3));  // lane, short of the finish
        assertEquals(-15, score(ai, 47, 4)); // square 20 onto 24, the last square before the lane
        assertEquals(9, score(ai, 49, 4));   // square 22 past 24
        assertEquals(10, score(ai, 0, 6));   // out of the yard

        place(opponents[0], 28);             // squares 27 and 25: two opponents just behind
        place(opponents[1], 26);
        assertEquals(-6, score(ai, 2, 3));
        place(opponents[0], 33);             // one opponent on square 32 ...
        place(opponents[1], 0);
        // Step 3 plus 4 is step 7, which is square 32, so the move captures the lone opponent
        // there.
        assertEquals(10, score(ai, 3, 4));
        place(opponents[1], 33);             // ... and two there
        // With two opponents on square 32 the move captures nothing, and the score drops from 10
        // to 0.
        assertEquals(0, score(ai, 3, 4));

        // Three pieces just out of the yard: another one leaving scores nothing, so the first wins.
        Piece[] own = screen.thirdSeat.pieces;
        place(own[0], 1);
        place(own[1], 1);
        place(own[2], 1);
        place(own[3], 0);
        place(opponents[0], 0);
        place(opponents[1], 0);
        // Index 0 is expected, so equal scores must not favour a later piece.
        assertEquals(0, ai.chooseBestIndex(2, new ArrayList<>(Arrays.asList(own)), 6));
    }
}
