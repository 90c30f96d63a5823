/*
 * Exercises SafeMap through its keyTable, size and threshold fields and its keys() iterator, using
 * Key objects whose hash is id / 4 so that each group of four ids collides. One test inserts far
 * past the starting capacity and checks that every value stays retrievable. The other removes keys
 * both with remove and through the iterator, then checks that every remaining key can still be
 * found.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class SafeMapTest {

    /** Keys whose hash is the same within each group of 4, so probe runs form and cross slots. */
    private static final class Key {
        final int id;

        Key(int id) {
            this.id = id;
        }

        @Override
        public int hashCode() {
            // Integer division sends ids 0 to 3 to hash 0, ids 4 to 7 to hash 1, and so on, while
            // equals still compares the full id, so keys in a group are distinct but collide.
            return id / 4;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).id == id;
        }
    }

    @Test
    public void growsPastItsThresholdKeepingEveryKey() {
        SafeMap<Object, Integer> map = new SafeMap<>(2);
        // A requested capacity of 2 cannot hold 200 keys, so the table must grow, and after
        // growing size must stay below the new threshold.
        int length = map.keyTable.length;
        for (int i = 0; i < 200; i++) map.put(new Key(i), i);
        assertEquals(200, map.size);
        assertTrue(map.keyTable.length > length && map.size < map.threshold);
        for (int i = 0; i < 200; i++) assertEquals((Integer) i, map.get(new Key(i)));
    }

    @Test
    public void removalKeepsEveryOtherKeyReachable() {
        SafeMap<Key, Integer> map = new SafeMap<>(64);
        for (int i = 0; i < 40; i++) map.put(new Key(i), i);
        // Removes ids 0, 3, ..., 39, which is fourteen keys, each returning its own value, so 26
        // keys remain.
        for (int i = 0; i < 40; i += 3) assertEquals((Integer) i, map.remove(new Key(i)));
        for (int i = 0; i < 40; i++) assertEquals(i % 3 == 0 ? null : (Integer) i, map.get(new Key(i)));
        Set<Integer> seen = new HashSet<>();
        SafeMap.Keys<Key> keys = map.keys();
        while (keys.hasNext()) {
            int id = keys.next().id;
            assertTrue(seen.add(id));
            // seen.add fails on a repeated id, so removing through the iterator must not make it
            // yield a key twice, and seen reaching 26 shows that none was skipped.
            if (id % 2 == 0) keys.remove();
        }
        assertEquals(26, seen.size());
        for (int i = 0; i < 40; i++) {
            // A key survives only if its id is divisible by neither 3 nor 2, for example 1, 5 and
            // 7; id 6 went through remove and id 4 through the iterator.
            Integer expected = i % 3 == 0 || i % 2 == 0 ? null : (Integer) i;
            assertEquals(expected, map.get(new Key(i)));
        }
        // Key 0 is already gone, so a second remove returns null.
        assertNull(map.remove(new Key(0)));
    }
}
