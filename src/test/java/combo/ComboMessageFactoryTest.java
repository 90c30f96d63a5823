/*
 * Checks how ComboMessageFactory maps a combo size to a text tier. At size 15 the message has
 * neither text nor effect. Sizes 16 and 24 give Nice!, 25 and 35 give Great!, 36 and 48 give
 * Super!, and 49 gives AMAZING!, each with an effect value of 0.5.
 */
package combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.Color;
import org.junit.Test;

public class ComboMessageFactoryTest {

    @Test
    public void picksTheTierAtEachThreshold() {
        ComboMessageFactory factory = new ComboMessageFactory();
        assertNull(factory.createMessage(15, Color.RED).getText());
        assertNull(factory.createMessage(15, Color.RED).getEffect());
        String[] expected = {"Nice!", "Nice!", "Great!", "Great!", "Super!", "Super!", "AMAZING!"};
        // Each pair of sizes is the lowest and the highest size the test expects for its tier.
        int[] sizes = {16, 24, 25, 35, 36, 48, 49};
        for (int i = 0; i < sizes.length; i++) {
            ComboMessage message = factory.createMessage(sizes[i], Color.RED);
            assertEquals(expected[i], message.getText());
            assertEquals(0.5f, message.getEffect().getValue(), 1e-6);
        }
    }
}
