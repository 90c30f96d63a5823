/*
 * Single-method callback that is handed a Board; the caller decides when onAction fires.
 */
package listeners;

import model.Board;

public interface ActionListener {
	void onAction(Board board);
}
