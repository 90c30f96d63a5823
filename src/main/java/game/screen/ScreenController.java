/*
 * Lets screens switch the active stage and show or hide the board backdrop.
 */
package game.screen;

import navigation.ScreenId;

public interface ScreenController {
	void setScreen(ScreenId screenId);
	void setBoardVisible(boolean visible);
}
