package model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How a move's group points are multiplied, and the bonus added.
 */
@Getter
@AllArgsConstructor
public class ScoreResult {
    /**
     * A multiplier of 1 and a bonus of 0 leave group points unchanged.
     */
    public static final ScoreResult NONE = new ScoreResult(1, 0);

    private final int multiplier;
    private final int bonus;
}
