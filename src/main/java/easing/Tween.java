/*
 * Scalar animation: advance adds up seconds, and getValue eases elapsed over duration, clamped to
 * 1, into the start-to-end range.
 */
package easing;

public class Tween {
    private Easing easing;
    private Lerper lerper;
    private float start;
    private float end;
    private float duration;
    private float elapsed;

    public Tween(float minValue, float maxValue, float duration, Easing easing) {
        this.lerper = new Lerper();
        this.start = minValue;
        this.end = maxValue;
        this.duration = duration;
        this.easing = easing;
        this.elapsed = 0.0f;
    }

    public float getValue() {
        return this.lerper.lerp(
            this.start,
            this.end,
            Math.min(this.elapsed / this.duration, 1.0f),
            this.easing
        );
    }

    public void advance(float dt) {
        this.elapsed = this.elapsed + dt;
    }
}
