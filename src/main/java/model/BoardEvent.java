package model;

import types.EventType;

/**
 * A timed change on the board; it is applied to the cells once done.
 */
public interface BoardEvent {
    /**
     * Tells MOVE and SPAWN events apart, the only EventType values.
     */
    EventType getType();

    void advance(float deltaTime);

    boolean isDone();

    /**
     * From 0 to 1.
     */
    float getProgress();
}
