package model;

/**
 * Swipe directions; y grows downward, so UP is y - 1.
 */
public enum Direction {
    UP,
    DOWN,
    /**
     * LEFT lowers x and RIGHT raises it, matching the board strings.
     */
    LEFT,
    RIGHT
}
