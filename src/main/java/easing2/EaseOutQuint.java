/*
 * Quintic ease-out: 1 - (1-t)^5, which starts fast and finishes slowly.
 */
package easing2;

import easing.Easing;

public class EaseOutQuint implements Easing {
	@Override
	public float apply(float t) {
		return (float) (1 - Math.pow(1 - t, 5));
	}
}
