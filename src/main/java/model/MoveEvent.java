/*
 * Time builds up through advance. isDone turns true once the elapsed time reaches duration, and
 * getProgress gives the clamped fraction. A zero or negative duration makes the event done and
 * fully progressed at once.
 */
package model;

import lombok.Getter;
import types.EventType;

/**
 * A block travelling from one cell to another over the given duration.
 */
public class MoveEvent implements BoardEvent {
    @Getter
    private final Position from;
    @Getter
    private final Position to;
    private final float duration;
    private float time;

    public MoveEvent(Position from, Position to, float duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    @Override
    public EventType getType() {
        return EventType.MOVE;
    }

    @Override
    public void advance(float deltaTime) {
        time += deltaTime;
    }

    @Override
    public boolean isDone() {
        return time >= duration;
    }

    @Override
    public float getProgress() {
        // E.g. with duration 0.2, after 0.1 s this gives 0.5; after 0.3 s it clamps to 1.
        return duration <= 0 ? 1 : Math.min(1, time / duration);
    }
}
