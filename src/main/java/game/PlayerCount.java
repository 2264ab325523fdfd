package game;

/**
 * How many seats a match has. The dialogs store it in GameSession.playerCount; the board and the
 * playing screen read the int.
 */
public enum PlayerCount {
    TWO(2), THREE(3), FOUR(4);

    public final int playerCount;

    PlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }
}
