/*
 * Sine ease-out: sin(t·π/2), rising from 0 to 1 and slowing near the end.
 */
package easing2;

import easing.Easing;

public class EaseOutSine implements Easing {
	@Override
	public float apply(float t) {
		return (float) Math.sin(t * Math.PI / 2);
	}
}
