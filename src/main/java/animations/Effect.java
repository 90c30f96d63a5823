/*
 * Base for timed on-screen effects. advance adds seconds to elapsed, and progress is elapsed over
 * duration clamped to 1. An effect counts as finished once progress reaches 1.
 */
package animations;

public abstract class Effect {
    private final float duration;
    private float elapsed;

    public Effect(float duration) {
        this.duration = duration;
        this.elapsed = 0.0f;
    }

    public float getProgress() {
        return Math.min(this.elapsed / this.duration, 1.0f);
    }

    public boolean isFinished() {
        return this.getProgress() >= 1.0f;
    }

    public abstract void render(com.badlogic.gdx.graphics.g2d.Batch batch);

    public void advance(float dt) {
        this.elapsed += dt;
    }
}
