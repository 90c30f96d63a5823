/*
 * Draws a fixed string centred on a fixed point. Before each draw it hands the effect's progress
 * to a timed text effect, so that effect can change the glyphs over the animation's life.
 */
package animations;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import align.HorizontalAlign;
import align.VerticalAlign;

import geom.Point2;

import app.text.BitmapTextRenderer;

import textfx.TimedEffect;

public class FloatingTextEffect extends Effect {
    private final BitmapTextRenderer textRenderer;
    private final BitmapFont font;
    private final Point2 position;
    private final String text;
    private final TimedEffect effect;

    public FloatingTextEffect(
        BitmapFont font, Point2 position, float duration,
        String text, TimedEffect effect
    ) {
        super(duration);
        this.textRenderer = new BitmapTextRenderer();
        this.font = font;
        this.position = position;
        this.text = text;
        this.effect = effect;
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        float t = getProgress();

        // Progress in 0 to 1, not elapsed seconds, is passed on, and it is set before drawText so
        // the draw uses this frame's time.
        this.effect.setTime(t);

        this.textRenderer.drawText(
            batch, this.font,
            this.position.x, this.position.y,
            this.text,
            HorizontalAlign.CENTER, VerticalAlign.MIDDLE,
            this.effect
        );
    }
}
