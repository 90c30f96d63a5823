/*
 * Draws a centred "N in a row!" label. Its look comes from a rainbow text effect and a pulse text
 * effect chained together, both given the effect's progress on each frame.
 */
package animations;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import align.HorizontalAlign;
import align.VerticalAlign;

import chaining.ProviderChain;

import geom.Point2;

import app.text.BitmapTextRenderer;

import textfx.PulseTextEffect;
import textfx.RainbowTextEffect;
import textfx.TimedEffect;

public class StreakEffect extends Effect {
    private final BitmapTextRenderer textRenderer;
    private final BitmapFont font;
    private final int combo;
    private final Point2 position;
    private TimedEffect effect;

    public StreakEffect(
        BitmapFont font, Point2 position,
        float duration, int combo, float offset
    ) {
        super(duration);
        this.textRenderer = new BitmapTextRenderer();
        this.font = font;
        this.combo = combo;
        this.position = position;
        // The caller's offset is passed to both the rainbow and pulse effects, and all their other
        // arguments are constants.
        this.effect = ProviderChain.chain(
            new RainbowTextEffect(1.0f, 300.0f, 0.6f, 0.95f, offset),
            new PulseTextEffect(1.0f, offset)
        );
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        float t = getProgress();

        this.effect.setTime(t);

        // The string is built on every frame from the combo count, so 7 gives "7 in a row!".
        this.textRenderer.drawText(
                batch, this.font,
                this.position.x, this.position.y,
                combo + " in a row!",
                HorizontalAlign.CENTER, VerticalAlign.MIDDLE,
                this.effect
        );
    }
}
