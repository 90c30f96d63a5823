package pl.rennefen.colobolo.android;

import android.os.Bundle;

import launcher.AppActivity;
import launcher.AppConfiguration;
import screens.MainScreen;

/** Launches the Android application. */
public class AndroidLauncher extends AppActivity {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfiguration configuration = new AppConfiguration();
		// Immersive mode hides the system bars.
		configuration.immersiveMode = true;
		this.initialize(new MainScreen(), configuration);
	}
}
