package events;

import model.Direction;

/**
 * Touch input of the game: a tap at a point of the viewport's world and a swipe in a direction.
 */
public interface GameEvents {
    /**
     * ViewportWrapper passes world coordinates here, and pointer 0.
     */
    void onTap(float screenX, float screenY, int pointer, int button);

    void onSwipe(Direction direction);
}
