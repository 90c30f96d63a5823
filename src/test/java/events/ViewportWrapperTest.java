/*
 * Checks that ViewportWrapper.fling reports a single swipe along whichever velocity axis has the
 * larger magnitude, with positive y meaning down, and that it works with no viewport.
 */
package events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import model.Direction;
import org.junit.Test;

public class ViewportWrapperTest {
    @Test
    public void aFlingSwipesAlongItsStrongerAxisWithScreenYGrowingDown() {
        List<Direction> swipes = new ArrayList<>();
        ViewportWrapper wrapper = new ViewportWrapper(new GameEvents() {
            @Override
            public void onTap(float x, float y, int pointer, int button) {
            }

            @Override
            public void onSwipe(Direction direction) {
                swipes.add(direction);
            }
        }, null);
        // |-300| beats 200, so LEFT; 300 beats 20 and is positive, so DOWN; |-50| beats 40 and is
        // negative, so UP.
        wrapper.fling(-300, 200, 0);
        wrapper.fling(20, 300, 0);
        wrapper.fling(40, -50, 0);
        assertEquals(List.of(Direction.LEFT, Direction.DOWN, Direction.UP), swipes);
    }
}
