package game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.Game;
import ui.ScreenBase;

public class BoardScreen extends ScreenBase {

	public BoardScreen(Game game) {
		super(game);
	}

	/**
	 * Static, so the navigation mode is shared by all screens and carries over when the screen
	 * changes.
	 */
	private static boolean navigationActive = false;

	private boolean isNavigationKey(int keycode) {
		// These are the libGDX key codes for the direction keys, enter and d-pad center.
		if (keycode == 21) return true; // left
		if (keycode == 22) return true; // right
		if (keycode == 19) return true; // up
		if (keycode == 20) return true; // down
		if (keycode == 66) return true; // enter
		if (keycode == 23) return true; // d-pad center
		return false;
	}

	public void refreshFocus() {
		// Focus moves to the first actor only while key navigation is active and the screen has
		// actors.
		if (navigationActive && getActors().size > 0) {
			setKeyboardFocus((Actor) getActors().get(0));
		}

		if (!navigationActive) {
			setKeyboardFocus(null);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		if (!navigationActive && isNavigationKey(keycode)) {
			navigationActive = true;
		}

		if (getKeyboardFocus() == null && navigationActive) {
			// Assumes there is at least one actor; with none, get(0) throws.
			setKeyboardFocus((Actor) getActors().get(0));
		}

		return super.keyDown(keycode);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Any touch ends key navigation until a navigation key is pressed again.
		navigationActive = false;
		return super.touchDown(screenX, screenY, pointer, button);
	}
}
