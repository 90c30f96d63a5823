/*
 * Viewport that first fits a minimum world size to the screen, then grows the world along the axis
 * that still has empty bars, so the screen fills without stretching. A non-zero maximum caps that
 * growth, and any leftover bars are split evenly on both sides.
 */
package app.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.Camera;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.Scaling;

public class ExtendViewport extends Viewport {
	private Scaling scaling = Scaling.fit;
	private float minWorldWidth, minWorldHeight;
	/**
	 * Zero means no upper bound on growth along that axis.
	 */
	private float maxWorldWidth = 0, maxWorldHeight = 0;

	public ExtendViewport (float minWorldWidth, float minWorldHeight) {
		this(minWorldWidth, minWorldHeight, 0, 0, new OrthographicCamera());
	}

	public ExtendViewport (float minWorldWidth, float minWorldHeight, Camera camera) {
		this(minWorldWidth, minWorldHeight, 0, 0, camera);
	}

	public ExtendViewport (float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight,
		Camera camera) {
		this.minWorldWidth = minWorldWidth;
		this.minWorldHeight = minWorldHeight;
		this.maxWorldWidth = maxWorldWidth;
		this.maxWorldHeight = maxWorldHeight;
		setCamera(camera);
	}

	@Override
	public void updateViewport (int screenWidth, int screenHeight, boolean centerCamera) {
		// Fit min size to the screen.
		float worldWidth = minWorldWidth;
		float worldHeight = minWorldHeight;
		// Example: min 800×480 on a 1000×500 screen gives scale min(1.25, 1.0417), so the viewport
		// is 833×500.
		Vector2 scaled = scaling.apply(worldWidth, worldHeight, screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.x);
		int viewportHeight = Math.round(scaled.y);

		// Extend in the short direction.
		if (viewportWidth < screenWidth) {
			float toViewportSpace = viewportHeight / worldHeight;
			float toWorldSpace = worldHeight / viewportHeight;
			// Continuing the example: 167 spare pixels × 480/500 gives 160.32 world units, so the
			// world becomes 960.32 wide and the viewport 1000 wide. With maxWorldWidth 900, growth
			// is capped at 100, the viewport is 937 wide, and the offset is 31.
			float lengthen = (screenWidth - viewportWidth) * toWorldSpace;
			if (maxWorldWidth > 0) lengthen = Math.min(lengthen, maxWorldWidth - minWorldWidth);
			worldWidth += lengthen;
			viewportWidth += Math.round(lengthen * toViewportSpace);
		}
		if (viewportHeight < screenHeight) {
			// Uses the width already grown above, so the scale stays the same if both axes grow.
			float toViewportSpace = viewportWidth / worldWidth;
			float toWorldSpace = worldWidth / viewportWidth;
			float lengthen = (screenHeight - viewportHeight) * toWorldSpace;
			if (maxWorldHeight > 0) lengthen = Math.min(lengthen, maxWorldHeight - minWorldHeight);
			worldHeight += lengthen;
			viewportHeight += Math.round(lengthen * toViewportSpace);
		}

		setWorldSize(worldWidth, worldHeight);
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
		apply(centerCamera);
	}
}
