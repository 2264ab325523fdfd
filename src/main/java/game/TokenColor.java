package game;

/**
 * A pawn colour. The id is also the board's quarter turn (id * 90 degrees), so the chosen colour's
 * yard comes to the first seat's corner.
 */
public enum TokenColor {
    BLUE(0), RED(1), GREEN(2), YELLOW(3);

    public final int id;

    TokenColor(int id) {
        this.id = id;
    }
}
