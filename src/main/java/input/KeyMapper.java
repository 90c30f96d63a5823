package input;

import com.badlogic.gdx.Input.Keys;

/**
 * Maps key codes to actions: arrows, Enter, d-pad centre, Back and Escape; null for other keys.
 */
public class KeyMapper {
    /**
     * Callers must handle null for unmapped keys.
     */
    public KeyAction getAction(int keycode) {
        switch (keycode) {
            case Keys.LEFT: return KeyAction.LEFT;
            case Keys.RIGHT: return KeyAction.RIGHT;
            case Keys.UP: return KeyAction.UP;
            case Keys.DOWN: return KeyAction.DOWN;
            // Falls through, so Enter and the d-pad centre both give SELECT.
            case Keys.ENTER:
            case Keys.CENTER: return KeyAction.SELECT;
            case Keys.BACK:
            case Keys.ESCAPE: return KeyAction.BACK;
            default: return null;
        }
    }
}
