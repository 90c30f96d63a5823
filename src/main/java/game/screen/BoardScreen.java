/*
 * Stage that switches between keyboard navigation and pointer use. A navigation key turns keyboard
 * mode on and puts focus on the first focusable actor, and any touch turns it off. `refreshFocus`
 * applies the current mode when a screen becomes active, and `ScreenManager.setScreen` calls it.
 */
package game.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.utils.viewport.Viewport;
import de.golfgl.gdx.controllers.ControllerMenuStage;

public class BoardScreen extends ControllerMenuStage {

	public BoardScreen(Viewport viewport) {
		super(viewport);
	}

	/**
	 * Static, so every `BoardScreen` shares one mode: a touch on one screen clears keyboard mode
	 * for all of them.
	 */
	private static boolean navigationActive = false;

	private boolean isNavigationKey(int keycode) {
		// The direction keys, enter and d-pad center.
		if (keycode == Input.Keys.LEFT) return true;
		if (keycode == Input.Keys.RIGHT) return true;
		if (keycode == Input.Keys.UP) return true;
		if (keycode == Input.Keys.DOWN) return true;
		if (keycode == Input.Keys.ENTER) return true;
		if (keycode == Input.Keys.DPAD_CENTER) return true;
		return false;
	}

	/**
	 * In keyboard mode, focuses the first focusable actor if there is one; otherwise clears the
	 * focus.
	 */
	public void refreshFocus() {
		if (navigationActive && getFocusableActors().size > 0) {
			setFocusedActor(getFocusableActors().get(0));
		}

		if (!navigationActive) {
			setFocusedActor(null);
		}
	}

	/**
	 * Switches to keyboard focus on the first navigation key and focuses the first focusable actor
	 * when nothing has focus.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (!navigationActive && isNavigationKey(keycode)) {
			navigationActive = true;
		}

		if (getFocusedActor() == null && navigationActive) {
			setFocusedActor(getFocusableActors().get(0));
		}

		return super.keyDown(keycode);
	}

	/**
	 * The focus library was built against older libGDX key codes, in which Escape was 131; it is
	 * 111 now, and presses the back control too.
	 */
	@Override
	public boolean isEscapeActionKeyCode(int keycode) {
		return keycode == Input.Keys.ESCAPE || super.isEscapeActionKeyCode(keycode);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// A touch or click ends keyboard mode before the stage handles it; the next navigation key
		// turns it back on.
		navigationActive = false;
		return super.touchDown(screenX, screenY, pointer, button);
	}
}
