package listeners;

import game.screen.GameTable;
import game.screen.Piece;

/**
 * Told by a seat's table what happens during its turn. The int is a tag and is not stored.
 */
public abstract class TurnListener {
    public TurnListener(int kind) {
    }

    /** A move (and any capture it made) has ended. */
    public abstract void onMoveFinished(GameTable seat, Piece piece);

    /** A piece is about to move. */
    public abstract void onPieceMoving(GameTable seat, Piece piece);

    /** The roll allowed no move, or the seat had nothing to play; the turn passes. */
    public abstract void onNoMove();

    /** A piece was picked, by a tap or because it was the only choice. */
    public abstract void onPieceTouched(GameTable seat, Piece piece);
}
