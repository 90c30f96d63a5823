package model;

import com.badlogic.gdx.graphics.Color;
import lombok.Getter;

/**
 * A score gain being shown: from startScore, bonus points, over duration seconds.
 */
public class ComboInfo {
    @Getter
    private final int startScore;
    @Getter
    private final int bonus;
    private final float duration;
    @Getter
    private final Color color;
    private float time;

    public ComboInfo(int startScore, int bonus, float duration, Color color) {
        this.startScore = startScore;
        this.bonus = bonus;
        this.duration = duration;
        this.color = color;
    }

    public void update(float deltaTime) {
        // Time keeps growing past the duration; getProgress clamps it.
        time += deltaTime;
    }

    /**
     * From 0 to 1; 1 when the duration is 0.
     */
    public float getProgress() {
        // Example: with duration 0.5, time 0.25 gives 0.5 and time 0.75 gives 1.
        return duration <= 0 ? 1 : Math.min(1, time / duration);
    }
}
