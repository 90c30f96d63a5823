/*
 * Identity easing that returns progress t unchanged, giving constant speed.
 */
package easing2;

import easing.Easing;

public class EaseLinear implements Easing {
	@Override
	public float apply(float t) {
		return t;
	}
}
