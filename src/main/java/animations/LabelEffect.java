/*
 * Draws a score label that sinks and sways as it fades, with an optional second line offset 20
 * units from it that has its own effect. Both lines share the horizontal sway and vertical drift
 * computed from progress.
 */
package animations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import align.HorizontalAlign;
import align.VerticalAlign;

import chaining.ProviderChain;

import geom.Point2;

import mathutil.RandomUtil;

import app.text.BitmapTextRenderer;

import textfx.ColorTextEffect;
import textfx.EaseTextEffect;
import textfx.FadeTextEffect;
import textfx.TimedEffect;

public class LabelEffect extends Effect {
    private final BitmapTextRenderer textRenderer;
    private final BitmapFont font;
    private final Point2 position;
    private final String text;
    private final TimedEffect effect;
    private final float shakeSpeed;
    private final String subtext;
    private final TimedEffect subEffect;

    public LabelEffect(
        BitmapFont font, Point2 position, Color color,
        float duration, String text, String subtext,
            TimedEffect subEffect
    ) {
        super(duration);
        this.textRenderer = new BitmapTextRenderer();
        this.font = font;
        this.position = position;
        this.text = text;
        // The main line's effect is fixed here: a colour effect from the given colour, then a fade
        // and an easing, combined by ProviderChain.
        this.effect = ProviderChain.chain(
            new ColorTextEffect(0.5f, color),
            new FadeTextEffect(0.5f, 0.4f),
            new EaseTextEffect()
        );
        // Random per label between 9 and 11. Over a full life the sine argument runs from 0 to
        // this value, roughly 1.4 to 1.75 cycles.
        this.shakeSpeed = RandomUtil.between(9.0f, 11.0f);
        this.subtext = subtext;
        // A null sub effect leaves subEffect null, and render then skips the second line even if
        // subtext is set.
        if (subEffect == null) {
            this.subEffect = null;
        } else {
            this.subEffect = ProviderChain.chain(
                subEffect,
                new FadeTextEffect(0.3f, 0.2f),
                new EaseTextEffect()
            );
        }
    }

    @Override
    public void render(com.badlogic.gdx.graphics.g2d.Batch batch) {
        float t = getProgress();

        this.effect.setTime(t);

        // sway sideways while drifting down
        float px = this.position.x - (
            (float) Math.sin(this.shakeSpeed * t)
        ) * 10.0f;
        // With shakeSpeed 10 at t 0.5, sin(5) is about -0.96, so px is x + 9.6 and py is y - 50.
        // The full drift is 100 units.
        float py = this.position.y - 100.0f * t;

        // With a subtext present, the main line moves 20 units lower in y so the second line can
        // sit at py.
        this.textRenderer.drawText(
            batch, this.font,
            px, this.subtext == null ? py : py - 20.0f,
            this.text,
            HorizontalAlign.CENTER, VerticalAlign.BOTTOM,
            this.effect
        );

        if (this.subtext != null && this.subEffect != null) {
            this.subEffect.setTime(t);

            this.textRenderer.drawText(
                    batch, this.font,
                    px, py,
                    this.subtext,
                    HorizontalAlign.CENTER, VerticalAlign.BOTTOM,
                    this.subEffect
            );
        }
    }
}
