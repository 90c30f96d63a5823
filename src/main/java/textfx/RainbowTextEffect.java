/*
 * Colors each character by hue, using its position in the text plus a rotation that grows with the
 * accumulated time. Saturation and brightness stay fixed, and alpha is left unset, so this effect
 * does not change transparency. getValue returns the constructor's first argument.
 */
package textfx;

import com.badlogic.gdx.graphics.Color;
import textdata.TextFxDetails;

public class RainbowTextEffect implements TimedEffect {
	private float time = 0;
	private final float value;
	private final float hueSpeed;
	private final float saturation;
	private final float brightness;
	private final float hueOffset;

	public RainbowTextEffect(float value, float speed, float saturation, float brightness, float hueOffset) {
		this.value = value;
		this.hueSpeed = speed;
		this.saturation = saturation;
		this.brightness = brightness;
		this.hueOffset = hueOffset;
	}

	@Override
	public Float getValue() {
		return value;
	}

	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		// The time plus hueOffset is multiplied by hueSpeed below, so hueSpeed is the number of
		// degrees the hue turns per unit of time.
		float hueBonus = time + hueOffset;
		// spread the hue wheel across the characters of the text
		int charHue = (int) ((float) index / chars.length * 360);
		// Example: index 2 of 8 characters gives charHue 90; with time 1, hueOffset 0 and hueSpeed
		// 20, the hue is (90 + 20) % 360 = 110.
		Color linearRGBA = new Color(0, 0, 0, 1).fromHsv((charHue + hueBonus * hueSpeed) %360 , saturation, brightness);
		return TextFxDetails.builder().colorR(linearRGBA.r).colorG(linearRGBA.g).colorB(linearRGBA.b).build();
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
