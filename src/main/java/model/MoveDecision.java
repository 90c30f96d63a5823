package model;

import lombok.Builder;

/**
 * Whether a piece may enter a tile, whether that step is recorded and whether it slides on.
 */
@Builder(setterPrefix = "with")
public class MoveDecision {
    /**
     * Builder fields left unset default to false, so a bare build forbids the move.
     */
    private final boolean record;
    private final boolean keepGoing;
    private final boolean move;

    public boolean canMove() {
        return move;
    }

    public boolean shouldRecord() {
        return record;
    }

    public boolean keepGoing() {
        return keepGoing;
    }
}
