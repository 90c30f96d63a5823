/*
 * Builds a ColorGate with arguments 2 and 5, reads its colour 50 times with a call to activate
 * between reads, and checks that exactly RED and GREEN are seen, each at least once.
 */
package model;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;
import java.util.Set;
import org.junit.Test;
import types.Color2;

public class ColorGateTest {

    @Test
    public void aSpawnerDrawsOnlyFromItsFirstColours() {
        ColorGate spawner = new ColorGate(2, 5);
        Set<Color2> seen = EnumSet.noneOf(Color2.class);
        for (int i = 0; i < 50; i++) {
            seen.add(spawner.getColor());
            spawner.activate();
        }
        assertEquals(EnumSet.of(Color2.RED, Color2.GREEN), seen);
    }
}
