/*
 * Fades alpha from 1 toward 0 along an ease-in quintic curve as the accumulated time grows, the
 * same for every character. getValue returns null, so callers that read it must handle a missing
 * value.
 */
package textfx;

import easing.Easing;
import easing.Lerper;
import easing2.EaseInQuint;
import textdata.TextFxDetails;

public class EaseTextEffect implements TimedEffect {
	private final Easing curve = new EaseInQuint();
	private final Lerper interpolator = new Lerper();
	private float time = 0;

	@Override
	public Float getValue() {
		return null;
	}

	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		float value = interpolator.lerp(1f, 0f, time, curve);
		return TextFxDetails.builder().alpha(value).build();
	}

	@Override
	public void setTime(float elapse) {
		this.time = elapse;
	}

	@Override
	public void advance(float elapse) {
		this.time += elapse;
	}

	
}
