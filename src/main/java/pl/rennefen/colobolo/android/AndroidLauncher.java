/*
 * Android entry point: when the activity is created, it builds a backend configuration with
 * immersive mode on and hands a new MainScreen to the libGDX Android backend, which then calls its
 * lifecycle methods.
 */
package pl.rennefen.colobolo.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import screens.MainScreen;

/** Launches the Android application. */
public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
		// Immersive mode hides the system bars so the portrait layout gets the whole screen.
		configuration.useImmersiveMode = true;
		this.initialize(new MainScreen(), configuration);
	}
}
