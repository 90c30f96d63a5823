package assets;

import com.badlogic.gdx.graphics.Color;

public final class Theme {
	/** Clear colour behind the board and the menus. */
	public static final Color background = new Color(0x2C3E50FF);

	private Theme() {
	}
}
