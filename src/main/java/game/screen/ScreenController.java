package game.screen;

import model.ScreenId;

public interface ScreenController {
	/**
	 * Activates the screen registered under this id.
	 */
	void setScreen(ScreenId screenId);
	void setBoardVisible(boolean visible);
}
