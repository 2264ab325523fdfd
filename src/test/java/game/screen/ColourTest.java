/*
 * Starts a four-seat computer game with red chosen, then checks that the board is turned 90
 * degrees and that each seat's pieces draw their colour's atlas region, read through the piece's
 * shadow drawable.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import game.PlayerCount;
import game.TokenColor;

import model.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chosen token colour is the first seat's; the others follow it and the board turns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class ColourTest extends GameScreenCase {

    @Test
    public void theChosenColourTurnsTheBoardAndColoursTheSeats() {
        startGame(GameMode.COMPUTER, PlayerCount.FOUR, TokenColor.RED);
        assertEquals(90f, screen.board.board.rotation, 0f);
        graphics.TextureAtlas atlas = screen.board.atlas;
        // assertSame compares identity, so each piece must hold the very region object that the
        // atlas gives back for that name.
        assertSame(atlas.findRegion("red_pawn"), region(screen.firstSeat.pieces[0]));
        assertSame(atlas.findRegion("green_pawn"), region(screen.secondSeat.pieces[1]));
        assertSame(atlas.findRegion("yellow_pawn"), region(screen.thirdSeat.pieces[2]));
        assertSame(atlas.findRegion("blue_pawn"), region(screen.fourthSeat.pieces[3]));
    }

    /**
     * A shadow drawable of any type other than TextureRegionDrawable fails the cast, and with it
     * the test.
     */
    static Object region(Piece piece) {
        return ((uiutils.TextureRegionDrawable) piece.shadow.drawable).region;
    }
}
