/*
 * Draws an animated backdrop of tinted, face-topped discs that scroll over a background fill, and
 * fades it in or out. The constructor loads the textures and builds a white tile, `update`
 * advances the clock and the fade tween, and `render` reads both to place and scale each disc.
 * `show` and `hide` swap in a new tween that starts from the current fade value, so a change made
 * mid-fade carries on from where it is without a jump.
 */
package game.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.utils.viewport.Viewport;
import assets.AssetManager;
import assets.FaceType;
import assets.TextureId;
import assets.Theme;
import com.badlogic.gdx.utils.Array;
import easing.Tween;
import easing2.Easings;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import mathutil.VectorMath;
import types.Color2;
import render.ColorPalette;
import geom.Point2;

public class BoardRenderer {
	private final SpriteBatch batch;
	private final Viewport viewport;
	private final ColorPalette palette;

	/**
	 * A 64×64 white tile with repeat wrap; it is stretched over the whole world and takes its
	 * visible color from the batch tint.
	 */
	private Texture texture;
	private Array<TextureRegion> faceTextures, faceMoveTextures;
	private TextureRegion backTexture, frontTexture;

	private boolean shown;
	private Tween fade;

	/**
	 * Seconds accumulated by `update`; it drives the horizontal scroll and the vertical sine sway.
	 */
	private float time = 0;

	public BoardRenderer(final Viewport viewport,
						 final AssetManager assets) {
		this.viewport = viewport;
		shown = true;
		// Starts and ends at 1, so a new renderer is fully visible until `hide` is called.
		fade = new Tween(1f, 1f, 1f, Easings.getEaseInSine());
		batch = new SpriteBatch();
		faceTextures = assets.getRegions(FaceType.FACE);
		faceMoveTextures = assets.getRegions(FaceType.FACE_MOVE);
		palette = new ColorPalette();

		final Pixmap pixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
		// The pixmap is a plain white tile that the batch color tints.
		pixmap.setColor(Color.WHITE);
		pixmap.fillRectangle(0, 0, 64, 64);
		backTexture = new TextureRegion(assets.getTexture(TextureId.BLOCKY_BACK));
		// Both regions are flipped vertically at load time, so later draws need no per-call flip
		// for them.
		backTexture.flip(false, true);
		frontTexture = new TextureRegion(assets.getTexture(TextureId.BLOCKY_FRONT));
		frontTexture.flip(false, true);
		texture = new Texture(pixmap);
		pixmap.dispose();
		texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
	}

	public float getAlpha() {
		return fade.getValue();
	}

	public void hide() {
		if (!shown) return;
		shown = false;
		fade = new Tween(fade.getValue(), 0f, 1f, Easings.getEaseOutQuint());
	}

	public void render() {
		viewport.apply(true);
		batch.setProjectionMatrix(viewport.getCamera().combined);
		batch.begin();

		float alpha = fade.getValue();
		final float circleSize = 90;
		final float detailScale = 0.8f;
		// Reduces the background alpha by `1 - alpha`, so the fill fades along with the discs; at
		// alpha 0.25 the background loses 0.75 of its alpha.
		batch.setColor(new Color(Theme.background).sub(0, 0, 0, 1 - alpha));
		batch.draw(texture, 0, 0, viewport.getWorldWidth(), viewport.getWorldHeight());

		// cyclic
		float len = circleSize * 2.0f;
		// Horizontal drift of 30 world units per second, wrapped every 360; the vertical offset
		// sways between -200 and 200.
		float shiftX = (time * 30 % 360);
		float shiftY = (float) Math.sin(time * 0.3f) * 200;

		shiftY %= 360;

		Point2 center = new Point2(viewport.getWorldWidth() / 2f, viewport.getWorldHeight() / 2f);
		// Grid cells are 180 units apart, and the loop runs 4 cells past each edge so the shifted
		// grid still covers the view; a 720-wide world gives x from -4 to 8.
		for (int x = -4; x <= (viewport.getWorldWidth() / len) + 4; x++) {
			for (int y = -4; y <= (viewport.getWorldHeight() / len) + 4; y++) {

				int id;
				// `Math.abs` is needed because Java's `%` keeps the sign, so -3 % 2 is -1. Even x
				// with odd y is red, odd x with even y is yellow, and cells whose parities match
				// are green.
				if (Math.abs(x) % 2 == 0 && Math.abs(y) % 2 == 1) {
					batch.setColor(palette.colorFor(Color2.RED).sub(0, 0, 0, 0.5f));
					id = Color2.RED.ordinal();
				} else if (Math.abs(x) % 2 == 1 && Math.abs(y) % 2 == 0) {
					batch.setColor(palette.colorFor(Color2.YELLOW).sub(0, 0, 0, 0.5f));
					id = Color2.YELLOW.ordinal();
				} else {
					batch.setColor(palette.colorFor(Color2.GREEN).sub(0, 0, 0, 0.5f));
					id = Color2.GREEN.ordinal();
				}

				Point2 pos = new Point2(shiftX + x * len, shiftY + y * len);
				// Even rows move right by half a cell, which staggers the rows.
				if (y % 2 == 0) {
					pos.x += len / 2;
				}

				// Discs shrink with distance from the view center: at distance 560 the scale is
				// 280/560 = 0.5. The scale is capped at 1 within 280 units, then multiplied by the
				// fade alpha.
				float size = Math.min(1 / VectorMath.distance(pos, center) * 280, 1) * alpha;

				batch.draw(backTexture, pos.x - circleSize * size, pos.y - circleSize * size, 2 * circleSize * size, 2 * circleSize * size);

				batch.setColor(new Color(255f, 255f, 255f, 0.8f));

				// Discs at scale 0.8 or more use the face-move region and smaller ones the plain
				// face; the color's ordinal is the index into both arrays.
				TextureRegion tex = (size >= detailScale) ? faceMoveTextures.get(id) : faceTextures.get(id);
				// The negative height with y at the top edge draws the face region flipped
				// vertically over the disc.
				batch.draw(tex, pos.x - circleSize * size, pos.y + circleSize * size, 2 * circleSize * size, -2 * circleSize * size);
			}
		}

		batch.end();
	}

	public void show() {
		if (shown) return;
		shown = true;
		fade = new Tween(fade.getValue(), 1f, 1f, Easings.getEaseOutQuint());
	}

	public void update(float delta) {
		time += delta;
		fade.advance(delta);
	}
}
