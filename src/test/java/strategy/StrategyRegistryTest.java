/*
 * Tests a registry of keyed strategies: lookup returns the very instance registered, while
 * registering a duplicate key or finding an unknown key throws.
 */
package strategy;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class StrategyRegistryTest {

    private static Keyed<String> keyed(String key) {
        return () -> key;
    }

    @Test
    public void findsByKeyAndRefusesDuplicatesAndUnknownKeys() {
        Keyed<String> a = keyed("a");
        StrategyRegistry<String, Keyed<String>> registry = new StrategyRegistry<>(a, keyed("b"));
        assertSame(a, registry.find("a"));
        // A new object with a key already in use is refused rather than swapped in.
        assertThrows(RuntimeException.class, () -> registry.register(keyed("a")));
        assertThrows(RuntimeException.class, () -> registry.find("c"));
    }
}
