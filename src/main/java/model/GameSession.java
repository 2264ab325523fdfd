package model;

import game.PlayerCount;
import game.TokenColor;
import game.TokenSetup;
import game.screen.GameTable;

import java.util.Random;

/**
 * The match state shared by the dialogs that set a match up, the board, the seat tables, the
 * playing screen and the result dialog.
 */
public class GameSession {
    public static GameSession instance;

    public static GameSession getInstance() {
        if (instance == null) instance = new GameSession();
        return instance;
    }

    /**
     * The delays of a match. Seconds, except reminderDelay which is in milliseconds for
     * java.util.Timer.
     */
    public static class Timing {
        public float firstTurnDelay = 1f;
        public float rollDelay = 1f;
        public long reminderDelay = 30000L;
        public final Turn turn = new Turn();

        /** The time a turn ring sweeps over. */
        public static class Turn {
            public float seconds = 30f;
        }
    }

    public GameMode mode;
    public PlayerCount playerCount;
    public TokenSetup tokenSetup;
    /** The chosen colour's id; the board turns by it. */
    public int colorId;
    /** Per seat: [0] the name, [1] the avatar region. */
    public String[][] playerNames;
    /** The seats in finishing order; null slots are still open. */
    public GameTable[] ranking;
    public Seat currentSeat = Seat.FIRST;
    public Random random = new Random();
    public final Timing timing = new Timing();

    public GameSession() {
        clear();
    }

    /**
     * Puts the table in the first open slot. A table already ranked, or a full ranking, is left
     * as it is.
     */
    public void addFinisher(GameTable table) {
        for (int i = 0; i < ranking.length; i++) {
            if (ranking[i] == table) return;
            if (ranking[i] == null) {
                ranking[i] = table;
                return;
            }
        }
    }

    /** Ends the match state. */
    public void reset() {
        ranking = null;
        currentSeat = Seat.FIRST;
    }

    /** Puts the setup back to its defaults. */
    public void clear() {
        mode = GameMode.COMPUTER;
        playerCount = PlayerCount.FOUR;
        tokenSetup = new TokenSetup(TokenColor.BLUE);
        colorId = TokenColor.BLUE.id;
        playerNames = new String[][] {
                {"Player 1", "avatar_1"},
                {"Player 2", "avatar_2"},
                {"Player 3", "avatar_3"},
                {"Player 4", "avatar_4"}};
    }
}
