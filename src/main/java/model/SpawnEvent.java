/*
 * Records where a spawner fed a block and the block's colour. The event takes no time: advance
 * ignores elapsed time, isDone is always true and progress is always 1, so it finishes on its
 * first check.
 */
package model;

import lombok.Getter;
import types.Color2;
import types.EventType;

/**
 * A spawner feeding a block of its colour; done at once.
 */
@Getter
public class SpawnEvent implements BoardEvent {
    private final Position position;
    private final Color2 color;

    public SpawnEvent(Position position, Color2 color) {
        this.position = position;
        this.color = color;
    }

    @Override
    public EventType getType() {
        return EventType.SPAWN;
    }

    @Override
    public void advance(float deltaTime) {
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public float getProgress() {
        return 1;
    }
}
