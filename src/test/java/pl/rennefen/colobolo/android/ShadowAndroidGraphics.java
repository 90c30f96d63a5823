package pl.rennefen.colobolo.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow: libGDX's GL 2.0 probe needs EGL, which Robolectric lacks (no GPU), so it
 * answers that GL 2.0 is there; destroy() would wait for a GL thread that never runs here.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	/**
	 * Reporting GL 2.0 lets startup go on without EGL.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	/**
	 * An empty body returns at once instead of waiting.
	 */
	@Implementation
	protected void destroy() {
	}
}
