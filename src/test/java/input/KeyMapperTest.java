/*
 * Checks KeyMapper.getAction against a table of libGDX key codes: the four arrows map to their
 * directions, ENTER and CENTER map to SELECT, BACK and ESCAPE map to BACK, and an unlisted key
 * such as SPACE maps to null.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

public class KeyMapperTest {
    @Test
    public void mapsArrowsEnterCentreBackAndEscapeAndNothingElse() {
        KeyMapper mapper = new KeyMapper();
        int[] keys = {Keys.LEFT, Keys.RIGHT, Keys.UP, Keys.DOWN, Keys.ENTER, Keys.CENTER, Keys.BACK, Keys.ESCAPE};
        KeyAction[] actions = {KeyAction.LEFT, KeyAction.RIGHT, KeyAction.UP, KeyAction.DOWN, KeyAction.SELECT,
                KeyAction.SELECT, KeyAction.BACK, KeyAction.BACK};
        for (int i = 0; i < keys.length; i++) assertEquals(actions[i], mapper.getAction(keys[i]));
        assertNull(mapper.getAction(Keys.SPACE));
    }
}
