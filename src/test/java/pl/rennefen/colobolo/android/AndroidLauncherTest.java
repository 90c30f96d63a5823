/*
 * Launches AndroidLauncher under Robolectric, with ShadowAndroidGraphics replacing two
 * AndroidGraphics methods. It checks that the activity becomes Gdx.app, that its listener is a
 * MainScreen, that the libGDX view is the first child of the content view, and that the decor view
 * carries the immersive-sticky flag. It then finishes the activity and drives it through pause,
 * stop and destroy.
 */
package pl.rennefen.colobolo.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import screens.MainScreen;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	@Test
	public void startsTheGameImmersiveAndFinishesCleanly() {
		// libGDX's Android natives are not on this machine; the game's code runs on the JVM.
		GdxNativesLoader.disableNativesLoading = true;
		// setup() runs the activity through create, start and resume, so libGDX is initialized
		// before the assertions.
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher activity = controller.get();

		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof MainScreen);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), content.getChildAt(0));
		int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
		// Only the immersive-sticky bit is checked; other visibility flags may be set or not.
		assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

		activity.finish();
		// finish() alone does not destroy the activity under Robolectric, so the controller has to
		// drive the remaining lifecycle steps before isDestroyed returns true.
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}
}
