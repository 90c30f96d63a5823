package composite;

import textdata.TextFxDetails;
import textfx.TimedEffect;

/**
 * Two effects on one clock. The value is the second's when it has one, else the first's; the
 * details merge: offsets add, scales and colours multiply, and a field neither sets stays null.
 */
public class CompositeEffect implements TimedEffect {
	private final TimedEffect first;
	private final TimedEffect second;

	public CompositeEffect(TimedEffect first, TimedEffect second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public Float getValue() {
		Float value = second.getValue();
		return value != null ? value : first.getValue();
	}

	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		// Both effects are computed for every character, even when one of them sets nothing.
		TextFxDetails a = first.compute(chars, index, elapse);
		TextFxDetails b = second.compute(chars, index, elapse);
		return TextFxDetails.builder()
			.offsetX(add(a.getOffsetX(), b.getOffsetX()))
			.offsetY(add(a.getOffsetY(), b.getOffsetY()))
			.scaleX(multiply(a.getScaleX(), b.getScaleX()))
			.scaleY(multiply(a.getScaleY(), b.getScaleY()))
			.colorR(multiply(a.getColorR(), b.getColorR()))
			.colorG(multiply(a.getColorG(), b.getColorG()))
			.colorB(multiply(a.getColorB(), b.getColorB()))
			.alpha(multiply(a.getAlpha(), b.getAlpha()))
			.build();
	}

	private static Float add(Float a, Float b) {
		if (a == null || b == null) {
			// One null gives the other operand unchanged. For example, offsets 2 and 3 give 5, and
			// scales 2 and 0.5 give 1.
			return a == null ? b : a;
		}
		return a + b;
	}

	private static Float multiply(Float a, Float b) {
		if (a == null || b == null) {
			return a == null ? b : a;
		}
		return a * b;
	}

	@Override
	public void setTime(float elapse) {
		// Both get the same time, which keeps them on one clock.
		first.setTime(elapse);
		second.setTime(elapse);
	}

	@Override
	public void advance(float elapse) {
		first.advance(elapse);
		second.advance(elapse);
	}
}
