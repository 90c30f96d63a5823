package pl.rennefen.colobolo.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import screens.MainScreen;

/** Launches the desktop application: the desktop stand-in host of the Android game. */
public class DesktopLauncher {
	public static void main (String[] args) {
		Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
		configuration.setTitle("Block puzzle");
		// A phone-shaped portrait window.
		configuration.setWindowedMode(540, 960);
		// This constructor runs the game loop and returns only when the window closes, so all
		// configuration must be set before it.
		new Lwjgl3Application(new MainScreen(), configuration);
	}
}
