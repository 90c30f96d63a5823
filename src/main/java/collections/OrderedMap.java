/*
 * Keeps a hash map's entries in insertion order by pairing the inherited key and value tables with
 * an Array of keys. put appends to that Array, and each removal path prunes it. Lookups still go
 * through the hash tables, while iteration and toString walk the order array and fetch each value
 * with get. The three nested iterators share the map's live order array, so removing through an
 * iterator shifts later keys down and the iterator steps back one index. The order array and the
 * map's size must stay in step, because iterators stop when their index reaches size.
 */
package collections;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Collections;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.NoSuchElementException;

public class OrderedMap<K, V> extends SafeMap<K, V> {
    /**
     * Keys in the order they were first put. A key already present is not appended again, so its
     * position survives value replacement.
     */
    final Array<K> order;

    public OrderedMap() {
        super();
        order = new Array<>();
    }

    @Override
    public void clear() {
        // The order list is emptied along with the inherited tables, so no stale keys are left for
        // iteration or toString.
        order.clear();
        super.clear();
    }

    @Override
    public void ensureCapacity(int additionalCapacity) {
        super.ensureCapacity(additionalCapacity);
    }

    // Unless Collections.allocateIterators is set, two cached iterators are handed out in turn.
    @Override
    public SafeMap.Entries<K, V> entries() {
        if (Collections.allocateIterators)
            return new OrderedEntries<>(this);

        if (this.entries1 == null) {
            this.entries1 = new OrderedEntries<>(this);
            this.entries2 = new OrderedEntries<>(this);
        }

        // Each call hands out one cached iterator and marks the other invalid. An iterator taken
        // earlier then throws GdxRuntimeException on its next call to next, so nested loops over
        // the same map need allocateIterators set.
        if (!this.entries1.valid) {
            this.entries1.reset();
            this.entries1.valid = true;
            this.entries2.valid = false;
            return this.entries1;
        }

        this.entries2.reset();
        this.entries2.valid = true;
        this.entries1.valid = false;
        return this.entries2;
    }

    @Override
    public SafeMap.Entries<K, V> iterator() {
        // Returns the same shared iterators as entries, so a for-each loop is bound by the same
        // nesting rule.
        return entries();
    }

    @Override
    public SafeMap.Keys<K> keys() {
        if (Collections.allocateIterators)
            return new OrderedKeys<>(this);

        if (this.keys1 == null) {
            this.keys1 = new OrderedKeys<>(this);
            this.keys2 = new OrderedKeys<>(this);
        }

        // Same alternation as entries: handing out one cached key iterator invalidates the other.
        if (!this.keys1.valid) {
            this.keys1.reset();
            this.keys1.valid = true;
            this.keys2.valid = false;
            return this.keys1;
        }

        this.keys2.reset();
        this.keys2.valid = true;
        this.keys1.valid = false;
        return this.keys2;
    }

    @Override
    public V put(K key, V value) {
        // indexOf yields the slot of an existing key, or a negative value that encodes the free
        // slot where the key belongs.
        int i = this.indexOf(key);
        // Replacing a value leaves the order array untouched, so the key keeps its original
        // position.
        if (i >= 0) {
            V[] values = this.valueTable;
            V oldValue = values[i];
            values[i] = value;
            return oldValue;
        } else {
            // Decodes the insertion slot, so a result of -4 becomes slot 3.
            i = -(i + 1);
            this.keyTable[i] = key;
            this.valueTable[i] = value;
            // Only new keys are appended, which keeps one order entry per key.
            this.order.add(key);
            ++this.size;
            // Once size reaches the threshold the table length doubles, for example from 32 to 64
            // slots.
            if (this.size >= this.threshold) {
                this.resize(this.keyTable.length << 1);
            }

            return null;
        }
    }

    @Override
    public V remove(K key) {
        // The order entry is found by equals and removed first. If the key is absent nothing is
        // removed there, and the return value is whatever super.remove gives.
        this.order.removeValue(key, false);
        return super.remove(key);
    }

    @Override
    protected String toString(String separator, boolean braces) {
        if (this.size == 0) {
            return braces ? "{}" : "";
        } else {
            StringBuilder buffer = new StringBuilder(32);
            if (braces) {
                buffer.append('{');
            }

            // Walking the order array instead of the hash tables prints entries in insertion
            // order, with each value looked up through get.
            Array<K> keys = this.order;
            int keyCount = keys.size;

            for (int i = 0; i < keyCount; ++i) {
                K key = keys.get(i);
                if (i > 0) {
                    buffer.append(separator);
                }

                // A map that contains itself as a key or value prints (this) instead of recursing
                // into its own toString.
                buffer.append(key == this ? "(this)" : key);
                buffer.append('=');
                V value = get(key);
                buffer.append(value == this ? "(this)" : value);
            }

            if (braces) {
                buffer.append('}');
            }

            return buffer.toString();
        }
    }

    @Override
    public SafeMap.Values<V> values() {
        if (Collections.allocateIterators)
            return new OrderedValues<>(this);

        if (this.values1 == null) {
            this.values1 = new OrderedValues<>(this);
            this.values2 = new OrderedValues<>(this);
        }

        // Same alternation as entries and keys, applied to the cached value iterators.
        if (!this.values1.valid) {
            this.values1.reset();
            this.values1.valid = true;
            this.values2.valid = false;
            return this.values1;
        }

        this.values2.reset();
        this.values2.valid = true;
        this.values1.valid = false;
        return this.values2;
    }

    public V removeIndex(int index) {
        // Removes the key at that position from the order array, then drops it from the hash
        // tables through super.remove so the order array is not searched a second time. An index
        // outside 0 to size-1 makes Array.removeIndex throw.
        return super.remove(this.order.removeIndex(index));
    }

    public OrderedMap(int capacity) {
        super(capacity);
        // The order array is presized to the same capacity as the hash tables.
        this.order = new Array<>(capacity);
    }

    public static class OrderedValues<V> extends SafeMap.Values<V> {
        private Array order;

        public OrderedValues(OrderedMap<?, V> map) {
            super(map);
            // Shares the map's live order array, so this iterator sees keys put or removed after
            // it was built.
            this.order = map.order;
        }

        @Override
        public void reset() {
            this.currentIndex = -1;
            this.nextIndex = 0;
            // Rewinds to the first key. On an empty map hasNext starts false, and next throws
            // NoSuchElementException.
            this.hasNext = this.map.size > 0;
        }

        @Override
        public V next() {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            } else if (!this.valid) {
                throw new GdxRuntimeException("#iterator() cannot be used nested.");
            } else {
                // The value is fetched from the hash tables using the key stored at nextIndex.
                V value = this.map.get(this.order.get(this.nextIndex));
                this.currentIndex = this.nextIndex;
                ++this.nextIndex;
                // hasNext is recomputed from the map's current size, so removals made through the
                // iterator shrink the range.
                this.hasNext = this.nextIndex < this.map.size;
                return value;
            }
        }

        @Override
        public void remove() {
            if (this.currentIndex < 0) {
                throw new IllegalStateException("next must be called before remove.");
            } else {
                ((OrderedMap) this.map).removeIndex(this.currentIndex);
                this.nextIndex = this.currentIndex;
                this.currentIndex = -1;
            }
        }
    }

    public static class OrderedKeys<K> extends SafeMap.Keys<K> {
        private Array<K> order;

        public OrderedKeys(OrderedMap<K, ?> map) {
            super(map);
            this.order = map.order;
        }

        @Override
        public void reset() {
            this.currentIndex = -1;
            this.nextIndex = 0;
            this.hasNext = this.map.size > 0;
        }

        @Override
        public K next() {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            } else if (!this.valid) {
                throw new GdxRuntimeException("#iterator() cannot be used nested.");
            } else {
                // Keys come straight from the order array, with no hash lookup.
                K key = this.order.get(this.nextIndex);
                this.currentIndex = this.nextIndex;
                ++this.nextIndex;
                this.hasNext = this.nextIndex < this.map.size;
                return key;
            }
        }

        @Override
        public void remove() {
            if (this.currentIndex < 0) {
                throw new IllegalStateException("next must be called before remove.");
            } else {
                ((OrderedMap) this.map).removeIndex(this.currentIndex);
                this.nextIndex = this.currentIndex;
                this.currentIndex = -1;
            }
        }
    }

    public static class OrderedEntries<K, V> extends SafeMap.Entries<K, V> {
        private Array<K> order;

        public OrderedEntries(OrderedMap<K, V> map) {
            super(map);
            this.order = map.order;
        }

        @Override
        public void reset() {
            this.currentIndex = -1;
            this.nextIndex = 0;
            this.hasNext = this.map.size > 0;
        }

        @Override
        public SafeMap.Entry<K, V> next() {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            } else if (!this.valid) {
                throw new GdxRuntimeException("#iterator() cannot be used nested.");
            } else {
                this.currentIndex = this.nextIndex;
                // A single entry object is reused at every step, so callers must copy the key and
                // value out if they keep them past the next call.
                this.entry.key = this.order.get(this.nextIndex);
                this.entry.value = this.map.get(this.entry.key);
                ++this.nextIndex;
                this.hasNext = this.nextIndex < this.map.size;
                return this.entry;
            }
        }

        @Override
        public void remove() {
            if (this.currentIndex < 0) {
                throw new IllegalStateException("next must be called before remove.");
            } else {
                // Removal goes through the map's own remove, which also prunes the key from the
                // order array. Stepping nextIndex back by one lands on the vacated slot, the same
                // place currentIndex pointed to.
                this.map.remove(this.entry.key);
                this.nextIndex = this.nextIndex - 1;
                this.currentIndex = -1;
            }
        }
    }
}
