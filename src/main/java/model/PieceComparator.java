package model;

import game.screen.Piece;

import java.util.Comparator;

/**
 * Higher pieces first, so that after the toFront pass the lower (nearer) pieces draw on top.
 */
public class PieceComparator implements Comparator<Piece> {
    @Override
    public int compare(Piece a, Piece b) {
        return Float.compare(b.y, a.y);
    }
}
