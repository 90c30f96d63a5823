/*
 * Exercises OrderedMap in three ways. Key order must survive puts, removals and growth. The key,
 * value and entry iterators must remove in place without skipping. Cached iterators must refuse
 * nested use unless allocateIterators is on.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.badlogic.gdx.utils.Collections;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderedMapTest {

    private static OrderedMap<String, Integer> map(String... keys) {
        OrderedMap<String, Integer> map = new OrderedMap<>();
        // Each key maps to its argument index, so the values start 0, 1, 2 in order.
        for (int i = 0; i < keys.length; i++) map.put(keys[i], i);
        return map;
    }

    private static <T> List<T> list(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) list.add(item);
        return list;
    }

    @Test
    public void keepsInsertionOrderThroughPutRemoveAndGrowth() {
        OrderedMap<String, Integer> map = map("z", "a", "m", "b");
        // A put on an existing key returns the old value and keeps the key's place.
        assertEquals((Integer) 0, map.put("z", 9));
        assertEquals((Integer) 2, map.remove("m"));
        assertNull(map.remove("m"));
        // Order is now z, a, b, so index 1 removes a and returns its 1.
        assertEquals((Integer) 1, map.removeIndex(1));
        map.put("c", 3);
        // Growing the table must keep insertion order, so the keys stay z, b, c.
        map.ensureCapacity(100);
        assertEquals(List.of("z", "b", "c"), list(map.keys()));
        assertEquals(List.of(9, 3, 3), list(map.values()));
        assertEquals("{z=9, b=3, c=3}", map.toString());
        assertEquals((Integer) 3, map.get("b"));
        map.clear();
        assertEquals(0, map.size);
        assertFalse(map.keys().hasNext());
        assertEquals("{}", map.toString());
    }

    @Test
    public void iteratorsRemoveInPlaceWithoutSkipping() {
        OrderedMap<String, Integer> map = map("a", "b", "c", "d");
        SafeMap.Keys<String> keys = map.keys();
        keys.next();
        // Removing the just-returned a leaves the iterator on b; a second remove before next
        // throws.
        keys.remove();
        assertThrows(IllegalStateException.class, keys::remove);
        assertEquals("b", keys.next());
        SafeMap.Values<Integer> values = map.values();
        values.next();
        values.next();
        // b, c and d hold 1, 2 and 3. Removing c after reading it must still leave d's 3 as the
        // next value.
        values.remove();
        assertEquals((Integer) 3, values.next());
        List<String> seen = new ArrayList<>();
        for (SafeMap.Entries<String, Integer> entries = map.entries(); entries.hasNext(); ) {
            seen.add(entries.next().key);
            entries.remove();
        }
        assertEquals(List.of("b", "d"), seen);
        assertEquals(0, map.size);
    }

    @Test
    public void cachedIteratorsRefuseNestedUse() {
        OrderedMap<String, Integer> map = map("a", "b");
        SafeMap.Entries<String, Integer> outer = map.entries();
        // Taking a second cached iterator invalidates the first, whose next then throws.
        map.entries();
        assertThrows(GdxRuntimeException.class, outer::next);
        SafeMap.Keys<String> keys = map.keys();
        map.keys();
        assertThrows(GdxRuntimeException.class, keys::next);
        SafeMap.Values<Integer> values = map.values();
        map.values();
        assertThrows(GdxRuntimeException.class, values::next);
        // With the global flag on, each call builds a fresh iterator, so the first stays usable;
        // the finally block restores it for other tests.
        Collections.allocateIterators = true;
        try {
            SafeMap.Keys<String> first = map.keys();
            map.keys();
            assertEquals("a", first.next());
        } finally {
            Collections.allocateIterators = false;
        }
    }
}
