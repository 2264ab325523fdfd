package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import game.PlayerCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import model.GameMode;
import model.Seat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A whole computer game of two players, from the first turn to the result: the test plays the
 * first seat by tapping like a player, the computer plays the third. Each roll is checked against
 * the turn rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class ComputerGameTest extends GameScreenCase {

    /** What one roll did, seen from the outside. */
    static class Roll {
        Seat seat;
        int value;
        boolean moved, captured, finishedPiece, seatFinished;
    }

    @Test
    public void aTwoPlayerComputerGameIsPlayedToTheResult() {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        GameTable first = screen.firstSeat, third = screen.thirdSeat;
        // The fixed seeds make every run throw the same game. The final checks that a six bonus
        // and a capture bonus occurred depend on these seeds.
        first.dice.random = new Random(3);
        third.dice.random = new Random(4);

        ArrayList<Roll> rolls = new ArrayList<>();
        HashMap<Piece, Integer> before = new HashMap<>();
        boolean[] wasRolling = new boolean[2];
        int frame = 0;
        // The cap of 200000 frames is about 53 minutes of game time at 16 ms a frame. It stops a
        // stuck game from looping forever, and the assert below then fails.
        while (screen.resultScreen == null && frame++ < 200000) {
            frames(1);
            GameTable[] tables = {first, third};
            for (int t = 0; t < 2; t++) {
                DiceScreen dice = tables[t].dice;
                // A roll begins when a dice starts rolling. The previous roll is judged here,
                // because its moves are over before the next throw starts.
                if (dice.rolling && !wasRolling[t]) {
                    if (!rolls.isEmpty()) judge(rolls.get(rolls.size() - 1), before);
                    Roll roll = new Roll();
                    roll.seat = tables[t].seat;
                    rolls.add(roll);
                    // This snapshot of every piece's step is what judge compares against.
                    for (Piece p : screen.board.allPieces) before.put(p, p.stepIndex);
                }
                wasRolling[t] = dice.rolling;
                // A value of 0 means it has not been recorded yet. Only the first shown value is
                // taken, and only for the seat that made the latest roll.
                if (dice.resultShown && !rolls.isEmpty() && rolls.get(rolls.size() - 1).value == 0
                        && rolls.get(rolls.size() - 1).seat == tables[t].seat) {
                    rolls.get(rolls.size() - 1).value = dice.diceValue;
                }
            }
            // The player taps the dice when it is offered, and the first piece that is offered.
            if (first.dice.visible && first.dice.touchable == 1) tap(first.dice.diceBackground);
            for (Piece p : first.pieces) {
                if (p.touchable == 1) {
                    tap(p);
                    break;
                }
            }
        }
        assertNotNull("the game reached its result", screen.resultScreen);
        // The last roll has no following throw to trigger its judging, so it is judged here.
        judge(rolls.get(rolls.size() - 1), before);

        // Both seats are ranked, the winner first, and the winner has every piece home.
        GameTable[] ranking = screen.matchState.ranking;
        assertEquals(2, ranking.length);
        assertTrue(ranking[0].isFinished());
        assertTrue(ranking[1] != ranking[0] && ranking[1] != null);

        // Replay the turn rules over the rolls: each roll's next roll is by the seat they name.
        HashMap<Seat, Integer> extra = new HashMap<>(), sixes = new HashMap<>();
        int sixBonus = 0, captureBonus = 0;
        // The last roll has no successor, so it is never checked against one.
        for (int i = 0; i + 1 < rolls.size(); i++) {
            Roll r = rolls.get(i);
            // The count holds the bonus throws owed to this seat. Each roll uses one, and the
            // count never goes below zero.
            int e = Math.max(0, extra.getOrDefault(r.seat, 0) - 1);
            int run = r.value == 6 ? sixes.getOrDefault(r.seat, 0) + 1 : 0;
            boolean again = false;
            // A third six in a row earns nothing and resets the run.
            if (run == 3) {
                run = 0;
            } else {
                if (r.value == 6) e++;
                if (r.moved) {
                    if (r.finishedPiece && !r.seatFinished) e++;
                    if (r.captured) e++;
                    // A seat whose pieces are all home never throws again, even with bonuses owed.
                    again = e > 0 && !r.seatFinished;
                }
            }
            sixes.put(r.seat, run);
            extra.put(r.seat, e);
            Seat next = rolls.get(i + 1).seat;
            assertEquals("roll " + i + " (" + r.seat + " threw " + r.value + ")", again, next == r.seat);
            if (again && r.value == 6 && !r.captured) sixBonus++;
            if (again && r.captured) captureBonus++;
        }
        // Without at least one six bonus and one capture bonus, the replay would not have tested
        // those rules.
        assertTrue(sixBonus > 0);
        assertTrue(captureBonus > 0);
    }

    /** Fills in what the roll did from how the pieces moved since it began. */
    static void judge(Roll roll, HashMap<Piece, Integer> before) {
        boolean all = true;
        for (Piece p : before.keySet()) {
            int was = before.get(p), now = p.stepIndex;
            if (p.seat == roll.seat) {
                if (was != now) roll.moved = true;
                if (was != now && p.isFinished()) roll.finishedPiece = true;
                all &= p.isFinished();
            } else if (was > 0 && now == 0) {
                roll.captured = true;
            }
        }
        roll.seatFinished = all;
    }
}
