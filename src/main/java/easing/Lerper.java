/*
 * Eased scalar blend: a 10 and b 20, with an easing that gives 0.25, returns 12.5.
 */
package easing;

public class Lerper {
    public float lerp(float a, float b, float t, Easing easing) {
        return a + (b - a) * easing.apply(t);
    }
}
