/*
 * Raises every character by the same amount, eased from 0 toward -amplitude with an ease-out sine
 * curve as the accumulated time grows. setTime and advance only change that clock. getValue
 * returns the constant given to the constructor.
 */
package textfx;

import easing.Easing;
import easing.Lerper;
import easing2.Easings;
import textdata.TextFxDetails;

public class BounceTextEffect implements TimedEffect {
	private float time = 0;
	private final Easing curve = Easings.getEaseOutSine();
	private final Lerper interpolator = new Lerper();
	private final float value;
	private final float amplitude;

	public BounceTextEffect(float value, float amplitude) {
		this.value = value;
		this.amplitude = amplitude;
	}

	@Override
	public Float getValue() {
		return value;
	}


	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		// The character array, the index and the elapse argument are ignored, so the offset
		// depends only on the accumulated time.
		float value = interpolator.lerp(0f, -amplitude, time, curve);
		return TextFxDetails.builder().offsetY(value).build();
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
