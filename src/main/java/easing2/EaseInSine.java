/*
 * Sine ease-in: 1 - cos(t·π/2), giving 0 at t=0 and 1 at t=1.
 */
package easing2;

import easing.Easing;

public class EaseInSine implements Easing {
	@Override
	public float apply(float t) {
		return (float) (1 - Math.cos(t * Math.PI / 2));
	}
}
