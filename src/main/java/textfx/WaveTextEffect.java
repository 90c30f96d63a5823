/*
 * Shifts characters vertically by a sine wave of up to 10 units. Its phase combines the elapse
 * argument scaled down by period and 60 with the accumulated time scaled by amplitude. Because the
 * index is ignored, all characters get the same offset for a given elapse.
 */
package textfx;

import textdata.TextFxDetails;

public class WaveTextEffect implements TimedEffect {
	private float time = 0;
	private final float period;
	private final float amplitude;

	public WaveTextEffect(float period, float amplitude) {
		this.period = period;
		this.amplitude = amplitude;
	}

	@Override
	public Float getValue() {
		return period;
	}

	
	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		// With MainScreen's arguments (2.5 and 1), each unit of accumulated time advances the
		// phase by one radian.
		float value = (float) Math.sin(elapse / period / 60 + time * amplitude) * 10;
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
