/*
 * Moves a value from `from` to `to` along an ease-in quintic curve driven by the accumulated time,
 * and exposes it only through getValue. compute returns an empty details object, so this effect
 * changes no character property on its own.
 */
package textfx;

import easing.Easing;
import easing.Lerper;
import easing2.EaseInQuint;
import textdata.TextFxDetails;

public class FadeTextEffect implements TimedEffect {
	private final Easing curve = new EaseInQuint();
	private final Lerper interpolator = new Lerper();
	private float time = 0;
	private final float from;
	private final float to;

	public FadeTextEffect(float from, float to) {
		this.from = from;
		this.to = to;
	}

	@Override
	public Float getValue() {
		return interpolator.lerp(from, to, time, curve);
	}

	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		return TextFxDetails.builder().build();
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
