package listeners;

/**
 * Callback told once when the board has no move left.
 */
public interface GameOverListener {
	/**
	 * Takes no arguments, so a listener needs its own reference to whatever it updates.
	 */
	void onGameOver();
}
