/*
 * Viewport that scales a fixed world size to the screen with the given Scaling and centers the
 * result. Example, with fit: an 800×480 world on a 1000×500 screen gives an 833×500 viewport at x
 * offset 83.
 */
package app.viewport;

import com.badlogic.gdx.graphics.Camera;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.Scaling;

public class ScalingViewport extends Viewport {
	private Scaling scaling;

	public ScalingViewport (Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
		this.scaling = scaling;
		setWorldSize(worldWidth, worldHeight);
		setCamera(camera);
	}

	@Override
	public void updateViewport (int screenWidth, int screenHeight, boolean centerCamera) {
		Vector2 scaled = scaling.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.x);
		int viewportHeight = Math.round(scaled.y);
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		apply(centerCamera);
	}
}
