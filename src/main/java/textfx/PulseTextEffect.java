/*
 * Bounces characters in the negative-y direction with a size factor that first settles and then
 * collapses. updateScale recomputes that factor from the time whenever the constructor, setTime or
 * advance runs, so getValue and compute always see a current scale. compute multiplies a half sine
 * wave by that scale.
 */
package textfx;

import easing.Easing;
import easing.Lerper;
import easing2.EaseInBack;
import easing2.EaseOutQuint;
import textdata.TextFxDetails;

public class PulseTextEffect implements TimedEffect {
	private final Easing fadeInCurve = new EaseOutQuint();
	private final Easing fadeOutCurve = new EaseInBack();
	private final Lerper interpolator = new Lerper();
	private final float baseScale;
	private final float phase;
	private float time = 0;
	private float scale = 1;

	public PulseTextEffect(float baseScale, float phase) {
		this.baseScale = baseScale;
		this.phase = phase;
		updateScale();
	}
	
	// Settles from an enlarged scale, then shrinks away once time passes 0.7.
	private void updateScale() {
		// Because of the min clamp, at time 0 the scale is 1.2 * baseScale, and it reaches
		// baseScale once time * 1.2 hits 1, at about 0.83.
		scale = interpolator.lerp( baseScale * 1.2f, baseScale, Math.min(1f, time*1.2f), fadeInCurve);
		if (time > 0.7f) {
			// This overrides the settle curve: the factor 3.333 maps time 0.7 to 1.0 onto a
			// fraction from 0 to 1, so the scale approaches 0.01 at time 1.
			scale = interpolator.lerp(baseScale, .01f, (time-0.7f)*3.33333333f, fadeOutCurve);				
		}
	}

	@Override
	public Float getValue() {
		return scale;
	}

	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		// Math.min(0, ...) keeps only the non-positive half of the sine, so offsets range from -30
		// * scale up to 0; phase shifts where in the wave this instance starts.
		float value = Math.min(0, (float) Math.sin(elapse / 60f + (time+phase) * 10f) * 30) * scale;
		return TextFxDetails.builder().offsetY(value).build();
	}

	@Override
	public void setTime(float elapse) {
		this.time = elapse;
		updateScale();
	}

	@Override
	public void advance(float elapse) {
		this.time += elapse;
		updateScale();
	}
}
