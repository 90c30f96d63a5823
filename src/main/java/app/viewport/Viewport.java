/*
 * Base viewport holding a camera, a world size and an on-screen pixel rectangle. Subclasses
 * compute both sizes in updateViewport, then call apply, which sets the GL viewport and feeds the
 * world size to the camera. The conversion methods pass that same rectangle to the camera, so they
 * are only correct after the last resize has run. They overwrite and return the vector passed in,
 * and they share one scratch vector.
 */
package app.viewport;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Camera;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public abstract class Viewport {
	private Camera camera;
	private float worldWidth, worldHeight;
	private int screenX, screenY, screenWidth, screenHeight;
	/**
	 * Shared scratch vector, so two conversions must not run at once on one viewport.
	 */
	private final Vector3 tempVector = new Vector3();

	public abstract void updateViewport (int screenWidth, int screenHeight, boolean centerCamera);

	/**
	 * HdpiUtils turns the logical rectangle into back-buffer pixels. The camera sees world units,
	 * not pixels, and needs a camera set beforehand.
	 */
	public void apply (boolean centerCamera) {
		HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
		camera.update();
	}

	/**
	 * Resizes without moving the camera; call updateViewport directly to also center it.
	 */
	public final void update (int screenWidth, int screenHeight) {
		updateViewport(screenWidth, screenHeight, false);
	}

	public void calculateScissors (Matrix4 batchTransform, Rectangle area, Rectangle scissor) {
		ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, batchTransform, area, scissor);
	}

	public Vector2 project (Vector2 worldCoords) {
		tempVector.set(worldCoords.x, worldCoords.y, 1);
		camera.project(tempVector, screenX, screenY, screenWidth, screenHeight);
		worldCoords.set(tempVector.x, tempVector.y);
		return worldCoords;
	}

	/**
	 * Applies the batch transform first, then flips y, because camera.project returns a y that
	 * grows upward while screen coordinates have y growing down from the window's top edge.
	 */
	public Vector2 toScreenCoordinates (Vector2 worldCoords, Matrix4 batchTransform) {
		tempVector.set(worldCoords.x, worldCoords.y, 0);
		tempVector.mul(batchTransform);
		camera.project(tempVector, screenX, screenY, screenWidth, screenHeight);
		tempVector.y = Gdx.graphics.getHeight() - tempVector.y;
		worldCoords.x = tempVector.x;
		worldCoords.y = tempVector.y;
		return worldCoords;
	}

	/**
	 * Overwrites the given vector with world coordinates; the z value of 1 is thrown away.
	 */
	public Vector2 unproject (Vector2 screenCoords) {
		tempVector.set(screenCoords.x, screenCoords.y, 1);
		camera.unproject(tempVector, screenX, screenY, screenWidth, screenHeight);
		screenCoords.set(tempVector.x, tempVector.y);
		return screenCoords;
	}

	public Vector3 unproject (Vector3 pos) {
		camera.unproject(pos, screenX, screenY, screenWidth, screenHeight);
		return pos;
	}

	public Camera getCamera () {
		return camera;
	}

	public int getScreenWidth () {
		return screenWidth;
	}

	public int getScreenHeight () {
		return screenHeight;
	}

	public int getScreenX () {
		return screenX;
	}

	public int getScreenY () {
		return screenY;
	}

	public float getWorldWidth () {
		return worldWidth;
	}

	public float getWorldHeight () {
		return worldHeight;
	}

	public void setCamera (Camera camera) {
		this.camera = camera;
	}

	/**
	 * Origin and size in pixels with the bottom-left at (screenX, screenY); callers pass it
	 * already centered.
	 */
	public void setScreenBounds (int screenX, int screenY, int width, int height) {
		this.screenX = screenX;
		this.screenY = screenY;
		screenWidth = width;
		screenHeight = height;
	}

	public void setWorldSize (float width, float height) {
		this.worldWidth = width;
		this.worldHeight = height;
	}
}
