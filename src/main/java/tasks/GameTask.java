package tasks;

import app.ludo.PathNode;

import game.screen.GameTable;
import game.screen.Piece;

/**
 * Runs at the end of a piece animation. Built with a table and the mover, it ends a move that
 * captured, once the captured piece is home. Built with a piece and its finish spot, it gives the
 * piece the spot's scale and rotation.
 */
public class GameTask implements Runnable {
    public GameTable table;
    public Piece piece;
    public PathNode node;

    public GameTask(GameTable table, Piece mover) {
        this.table = table;
        this.piece = mover;
    }

    public GameTask(Piece piece, PathNode node) {
        this.piece = piece;
        this.node = node;
    }

    @Override
    public void run() {
        // The finish-spot form only adjusts the shadow and never ends a move.
        if (node != null) {
            piece.shadow.setScale(node.scale);
            piece.shadow.setRotation(node.rotation);
            return;
        }
        // A captured piece may have been shrunk on a shared square; in its yard it is full size.
        for (Piece p : table.seatPieces) {
            if (p.isInYard()) p.setScale(1f);
        }
        // Dice reset before the listener hears of the move, and only when no extra turns remain.
        if (!table.hasExtraTurns()) table.resetDice();
        table.listener.onMoveFinished(table, piece);
    }
}
