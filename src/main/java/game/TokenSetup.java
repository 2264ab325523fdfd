package game;

import model.Seat;

/**
 * The colour of each seat. The first seat gets the chosen colour and the others follow it in turn
 * order, the way the board turns under them.
 */
public class TokenSetup {
    public final TokenColor chosen;

    public TokenSetup(TokenColor chosen) {
        this.chosen = chosen;
    }

    public TokenColor colorOf(Seat seat) {
        return TokenColor.values()[(chosen.ordinal() + seat.layer) % 4];
    }
}
