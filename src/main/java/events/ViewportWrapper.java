package events;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

import model.Direction;

/**
 * Gesture listener that turns flings into swipes along their stronger axis and taps into points
 * unprojected by the viewport.
 */
public class ViewportWrapper extends GestureDetector.GestureAdapter {
    private final GameEvents events;
    private final Viewport viewport;

    public ViewportWrapper(GameEvents events, Viewport viewport) {
        this.events = events;
        this.viewport = viewport;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // Taps of any count give a single onTap; the count is not passed on.
        Vector2 point = viewport.unproject(new Vector2(x, y));
        events.onTap(point.x, point.y, 0, button);
        return true;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Screen y grows downward, as Direction.DOWN does.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            events.onSwipe(velocityX > 0 ? Direction.RIGHT : Direction.LEFT);
        } else {
            events.onSwipe(velocityY > 0 ? Direction.DOWN : Direction.UP);
        }
        return true;
    }
}
