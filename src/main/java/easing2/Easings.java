/*
 * Holds one instance of each easing curve, created once when the class loads, and every getter
 * call returns that same object. The curve classes shown have no fields, so one instance can serve
 * every caller.
 */
package easing2;

import easing.Easing;

public class Easings {
	private static final Easing easeInSine = new EaseInSine();
	private static final Easing easeOutSine = new EaseOutSine();
	private static final Easing easeInQuint = new EaseInQuint();
	private static final Easing easeOutQuint = new EaseOutQuint();
	private static final Easing linear = new EaseLinear();

	public static Easing getEaseInSine() {
		return easeInSine;
	}
	public static Easing getEaseOutSine() {
		return easeOutSine;
	}
	public static Easing getEaseOutQuint() {
		return easeOutQuint;
	}
	public static Easing getLinear() {
		return linear;
	}
}
