package listeners;

/**
 * Keeps the stored hiscore; reset sets it back to zero.
 */
public interface HiscoreStore {
	/**
	 * Only resetting is exposed; implementations decide how the zero is stored.
	 */
	void reset();
}
