package model;

/**
 * The four seats in turn order. layer is the seat's index: the computer player's index and the
 * panel's draw order.
 */
public enum Seat {
    FIRST(0), SECOND(1), THIRD(2), FOURTH(3);

    public final int layer;

    Seat(int layer) {
        this.layer = layer;
    }
}
