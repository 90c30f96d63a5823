/*
 * Tints every character with one fixed color, including its alpha. Time has no effect, so setTime
 * and advance do nothing, and getValue returns the size given to the constructor.
 */
package textfx;

import com.badlogic.gdx.graphics.Color;
import textdata.TextFxDetails;

public class ColorTextEffect implements TimedEffect {

	private float size;
	private Color color;

	public ColorTextEffect(float size, Color color) {
		this.size = size;
		this.color = color;
	}

	@Override
	public Float getValue() {
		return size;
	}

	@Override
	public TextFxDetails compute(char[] chars, int index, float elapse) {
		return TextFxDetails.builder().colorR(color.r).colorG(color.g).colorB(color.b).alpha(color.a).build();
	}

	@Override
	public void setTime(float elapse) {
	}
	
	@Override
	public void advance(float elapse) {
	}

}
