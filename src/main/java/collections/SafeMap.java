package collections;

import com.badlogic.gdx.utils.Collections;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hash map with open addressing and linear probing. Keys may not be null; a free slot holds a null
 * key. The table length is a power of two and grows by doubling once size reaches the threshold.
 */
public class SafeMap<K, V> implements Iterable<SafeMap.Entry<K, V>> {
    /**
     * A table of 16 has threshold 12, so the put that brings size to 12 doubles it to 32.
     */
    private static final float LOAD_FACTOR = 0.8f;

    /**
     * Only put and removeSlot change it; the growth check and clear's early return depend on it.
     */
    public int size;

    K[] keyTable;
    V[] valueTable;
    int threshold;
    /**
     * Always length - 1, so & mask takes an index modulo the power-of-two length.
     */
    private int mask;

    Entries<K, V> entries1, entries2;
    Values<V> values1, values2;
    Keys<K> keys1, keys2;

    public SafeMap() {
        this(16);
    }

    /**
     * @param capacity how many entries fit before the table grows.
     */
    public SafeMap(int capacity) {
        if (capacity < 0) throw new IllegalArgumentException("capacity must be >= 0: " + capacity);
        resize(tableSize(capacity));
    }

    private static int tableSize(int capacity) {
        // Capacity 12 gives 32, since the threshold of 16 is 12 and the 12th entry would already
        // grow it. The default of 16 also gives 32.
        int length = 2;
        // Stops at the first length whose threshold exceeds capacity, so capacity entries fit.
        while ((int) (length * LOAD_FACTOR) <= capacity) length <<= 1;
        return length;
    }

    private int place(Object key) {
        int h = key.hashCode();
        // The mask keeps only low bits, so the high half is mixed in; keys that differ only in
        // high bits get different home slots.
        return (h ^ h >>> 16) & mask;
    }

    /**
     * Gives the slot holding key, or -(free slot + 1) when the key is absent: the free slot is where
     * put would store it.
     */
    int indexOf(Object key) {
        if (key == null) throw new IllegalArgumentException("key cannot be null.");
        K[] keyTable = this.keyTable;
        // i + 1 & mask wraps from the last slot to 0. The loop ends because size stays below
        // threshold, which stays below the length, so a free slot always remains.
        for (int i = place(key); ; i = i + 1 & mask) {
            K other = keyTable[i];
            if (other == null) return -(i + 1);
            if (other.equals(key)) return i;
        }
    }

    @SuppressWarnings("unchecked")
    void resize(int newSize) {
        K[] oldKeys = keyTable;
        V[] oldValues = valueTable;
        keyTable = (K[]) new Object[newSize];
        valueTable = (V[]) new Object[newSize];
        // The new mask must be set before reinsertion, since indexOf probes the new table.
        mask = newSize - 1;
        threshold = (int) (newSize * LOAD_FACTOR);
        if (oldKeys == null) return;
        for (int i = 0; i < oldKeys.length; i++) {
            K key = oldKeys[i];
            if (key != null) {
                // Keys in the old table are distinct, so indexOf always reports them absent; size
                // does not change.
                int slot = -(indexOf(key) + 1);
                keyTable[slot] = key;
                valueTable[slot] = oldValues[i];
            }
        }
    }

    public V get(K key) {
        int i = indexOf(key);
        // null both for an absent key and for a key stored with a null value.
        return i < 0 ? null : valueTable[i];
    }

    /**
     * Returns the old value, or null if the key was not present.
     */
    public V put(K key, V value) {
        int i = indexOf(key);
        if (i >= 0) {
            V oldValue = valueTable[i];
            valueTable[i] = value;
            return oldValue;
        }
        i = -(i + 1);
        keyTable[i] = key;
        valueTable[i] = value;
        // Growing after the insert keeps at least one free slot, which probing needs to stop.
        if (++size >= threshold) resize(keyTable.length << 1);
        return null;
    }

    /**
     * Returns the removed value, or null if the key was not present.
     */
    public V remove(K key) {
        int i = indexOf(key);
        if (i < 0) return null;
        V oldValue = valueTable[i];
        removeSlot(i);
        return oldValue;
    }

    /**
     * Empties slot i and shifts the keys after it in the same probe run back, so every remaining key
     * stays reachable from its home slot. Returns the slot left empty.
     */
    int removeSlot(int i) {
        K[] keyTable = this.keyTable;
        V[] valueTable = this.valueTable;
        int next = i + 1 & mask;
        K key;
        while ((key = keyTable[next]) != null) {
            int home = place(key);
            // The key may fill the hole only if the hole lies between its home and its slot.
            if ((next - home & mask) >= (next - i & mask)) {
                keyTable[i] = key;
                valueTable[i] = valueTable[next];
                i = next;
            }
            next = next + 1 & mask;
        }
        // i is now the last slot that was emptied.
        keyTable[i] = null;
        valueTable[i] = null;
        size--;
        return i;
    }

    public void clear() {
        // The table keeps its length; clear never shrinks it.
        if (size == 0) return;
        size = 0;
        java.util.Arrays.fill(keyTable, null);
        java.util.Arrays.fill(valueTable, null);
    }

    /**
     * Grows the table, if needed, so that additionalCapacity more entries fit without growing.
     */
    public void ensureCapacity(int additionalCapacity) {
        int length = tableSize(size + additionalCapacity);
        if (keyTable.length < length) resize(length);
    }

    // Unless Collections.allocateIterators is set, two cached iterators are handed out in turn; the
    // newer one invalidates the other, so nested use fails instead of giving wrong results.
    public Entries<K, V> entries() {
        // Each call gets its own iterator here, so nested loops work.
        if (Collections.allocateIterators) return new Entries<>(this);
        if (entries1 == null) {
            entries1 = new Entries<>(this);
            entries2 = new Entries<>(this);
        }
        if (!entries1.valid) {
            entries1.reset();
            entries1.valid = true;
            entries2.valid = false;
            return entries1;
        }
        entries2.reset();
        entries2.valid = true;
        entries1.valid = false;
        return entries2;
    }

    public Values<V> values() {
        if (Collections.allocateIterators) return new Values<>(this);
        if (values1 == null) {
            values1 = new Values<>(this);
            values2 = new Values<>(this);
        }
        if (!values1.valid) {
            values1.reset();
            values1.valid = true;
            values2.valid = false;
            return values1;
        }
        values2.reset();
        values2.valid = true;
        values1.valid = false;
        return values2;
    }

    public Keys<K> keys() {
        if (Collections.allocateIterators) return new Keys<>(this);
        if (keys1 == null) {
            keys1 = new Keys<>(this);
            keys2 = new Keys<>(this);
        }
        if (!keys1.valid) {
            keys1.reset();
            keys1.valid = true;
            keys2.valid = false;
            return keys1;
        }
        keys2.reset();
        keys2.valid = true;
        keys1.valid = false;
        return keys2;
    }

    @Override
    public Entries<K, V> iterator() {
        // A for-each loop over the map uses the cached entries, so a nested loop over entries()
        // throws.
        return entries();
    }

    protected String toString(String separator, boolean braces) {
        StringBuilder buffer = new StringBuilder(32);
        if (braces) buffer.append('{');
        boolean first = true;
        for (int i = 0; i < keyTable.length; i++) {
            K key = keyTable[i];
            if (key == null) continue;
            if (!first) buffer.append(separator);
            first = false;
            // "(this)" keeps a map that holds itself from recursing forever.
            buffer.append(key == this ? "(this)" : key);
            buffer.append('=');
            V value = valueTable[i];
            buffer.append(value == this ? "(this)" : value);
        }
        if (braces) buffer.append('}');
        return buffer.toString();
    }

    @Override
    public String toString() {
        return toString(", ", true);
    }

    public static class Entry<K, V> {
        public K key;
        public V value;

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Walks the table slots in order. nextIndex is the slot next() returns, currentIndex the slot it
     * returned last (-1 when remove is not allowed).
     */
    abstract static class MapIterator<K, V, I> implements Iterable<I>, Iterator<I> {
        final SafeMap<K, V> map;
        /**
         * Cleared when the sibling cached iterator is handed out; hasNext and next then throw.
         */
        boolean valid = true;
        boolean hasNext;
        int nextIndex, currentIndex;

        MapIterator(SafeMap<K, V> map) {
            this.map = map;
            reset();
        }

        public void reset() {
            currentIndex = -1;
            nextIndex = -1;
            findNextIndex();
        }

        void findNextIndex() {
            K[] keyTable = map.keyTable;
            // nextIndex starts at -1, so the pre-increment checks slot 0 first.
            for (int n = keyTable.length; ++nextIndex < n; ) {
                if (keyTable[nextIndex] != null) {
                    hasNext = true;
                    return;
                }
            }
            hasNext = false;
        }

        /**
         * Advances past the current slot and returns it.
         */
        int advance() {
            if (!hasNext) throw new NoSuchElementException();
            if (!valid) throw new GdxRuntimeException("#iterator() cannot be used nested.");
            // Must be set before findNextIndex moves nextIndex on.
            currentIndex = nextIndex;
            findNextIndex();
            return currentIndex;
        }

        @Override
        public boolean hasNext() {
            if (!valid) throw new GdxRuntimeException("#iterator() cannot be used nested.");
            return hasNext;
        }

        @Override
        public void remove() {
            // Allows only one remove per next.
            if (currentIndex < 0) throw new IllegalStateException("next must be called before remove.");
            map.removeSlot(currentIndex);
            // A key shifted back into the emptied slot has not been seen yet, so look there again.
            nextIndex = currentIndex - 1;
            findNextIndex();
            currentIndex = -1;
        }

        @Override
        public Iterator<I> iterator() {
            return this;
        }
    }

    public static class Entries<K, V> extends MapIterator<K, V, Entry<K, V>> {
        /**
         * One Entry is reused by every next call, so copy key and value before calling again.
         */
        Entry<K, V> entry = new Entry<>();

        public Entries(SafeMap<K, V> map) {
            super(map);
        }

        @Override
        public Entry<K, V> next() {
            int i = advance();
            entry.key = map.keyTable[i];
            entry.value = map.valueTable[i];
            return entry;
        }
    }

    public static class Keys<K> extends MapIterator<K, Object, K> {
        @SuppressWarnings("unchecked")
        public Keys(SafeMap<K, ?> map) {
            // The cast only widens the value type; Keys never reads values.
            super((SafeMap<K, Object>) map);
        }

        @Override
        public K next() {
            return map.keyTable[advance()];
        }
    }

    public static class Values<V> extends MapIterator<Object, V, V> {
        @SuppressWarnings("unchecked")
        public Values(SafeMap<?, V> map) {
            super((SafeMap<Object, V>) map);
        }

        @Override
        public V next() {
            return map.valueTable[advance()];
        }
    }
}
