/*
 * Holds the GameTable that DiceScreen reads when a roll finishes.
 */
package game.screen;

public final class GameHolder {
	public final GameTable table;

	public GameHolder(GameTable table, int playerCount) {
		this.table = table;
	}
}
