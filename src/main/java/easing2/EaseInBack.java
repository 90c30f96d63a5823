/*
 * Back curve: dips below zero early (about -0.09 at t=0.5), ending at 1.
 */
package easing2;

import easing.Easing;

public class EaseInBack implements Easing {
	@Override
	public float apply(float t) {
		return 2.70158f * t * t * t - 1.70158f * t * t;
	}
}
