package input;

/**
 * What a key means to the screens.
 */
public enum KeyAction {
    LEFT,
    RIGHT,
    UP,
    DOWN,
    /** Enter or the d-pad centre: presses the focused control. */
    SELECT,
    /**
     * Both Back and Escape map to this.
     */
    BACK
}
