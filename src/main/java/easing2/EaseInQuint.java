/*
 * Quintic ease-in: returns t to the fifth power, starting very slowly.
 */
package easing2;

import easing.Easing;

public class EaseInQuint implements Easing {
	@Override
	public float apply(float t) {
		return t * t * t * t * t;
	}
}
