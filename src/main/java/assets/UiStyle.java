package assets;

import java.util.Locale;

/**
 * Styles and drawables of the main skin that the screens and tutorial widgets use.
 */
public enum UiStyle {
	/**
	 * Renaming a constant changes the skin entry it looks up, so names must match the skin's
	 * lower-case keys.
	 */
	DEFAULT, LABEL_OUTLINE, LABEL_BOX,
	BUTTON_BACK, BUTTON_OK, BUTTON_YELLOW, BUTTON_RED, BUTTON_START_GAME, BUTTON_CHALLENGES,
	IMAGEBUTTON_PLAY, IMAGEBUTTON_RESTART, IMAGEBUTTON_RESTART_OK, IMAGEBUTTON_HOME,
	IMAGE_TUTORIAL_HAND_DARK, IMAGE_TUTORIAL_BLOCKY_DARK, IMAGE_TUTORIAL_BLOCKY_RED, IMAGE_TUTORIAL_BLOCKY_GREEN,
	IMAGE_TUTORIAL_DESTROYED_RED;

	/** The name this style or drawable has in the skin, e.g. "button_back". */
	public String styleName() {
		return name().toLowerCase(Locale.ROOT);
	}
}
