/*
 * Checks that AnimationList keeps rendering an Effect while it runs and drops it once its
 * one-second duration has passed.
 */
package popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import animations.Effect;
import com.badlogic.gdx.graphics.g2d.Batch;
import org.junit.Test;
import org.mockito.Mockito;

public class AnimationListTest {
    /**
     * An instance field, because the anonymous Effect subclass cannot reassign a local variable.
     */
    private int drawn;

    @Test
    public void dropsAnEffectAfterItsLastFrame() {
        Effect effect = new Effect(1f) {
            @Override
            public void render(Batch batch) {
                drawn++;
            }
        };
        AnimationList list = new AnimationList();
        Batch batch = Mockito.mock(Batch.class);
        list.add(effect);
        // At 0.6 s the effect is live and draws; at 1.2 s, past its end, it still draws once. The
        // third render draws nothing, so drawn ends at 2 and remove no longer finds the effect.
        list.update(0.6f);
        list.render(batch);
        list.update(0.6f);
        list.render(batch);
        list.render(batch);
        assertEquals(2, drawn);
        assertFalse(list.remove(effect));
    }
}
