package utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for libGDX's ObjectMap: entries() walks its entries. */
public class ObjectMap<K, V> {
    public final Map<K, V> map = new LinkedHashMap<>();

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public Entries<K, V> entries() {
        return new ObjectMap.Entries<>(this);
    }

    /** Stand-in for ObjectMap.Entries. */
    public static class Entries<K, V> implements Iterator<ObjectMap.Entry<K, V>> {
        public final Iterator<Map.Entry<K, V>> iterator;

        public Entries(ObjectMap<K, V> map) {
            iterator = map.map.entrySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public ObjectMap.Entry<K, V> next() {
            Map.Entry<K, V> next = iterator.next();
            // Allocates a new Entry on every call, unlike libGDX, whose Entries hands back the
            // same reused Entry object from each next().
            ObjectMap.Entry<K, V> entry = new ObjectMap.Entry<>();
            entry.key = next.getKey();
            entry.value = next.getValue();
            return entry;
        }
    }

    /** Stand-in for ObjectMap.Entry. */
    public static class Entry<K, V> {
        public K key;
        public V value;
    }
}
