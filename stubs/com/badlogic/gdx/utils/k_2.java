package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for libGDX's ObjectMap under its obfuscated name: c() walks its entries. */
public class k_2<K, V> {
    public final Map<K, V> map = new LinkedHashMap<>();

    public V put(K key, V value) {
        return map.put(key, value);
    }

    /** entries */
    public a_2<K, V> entries() {
        return new a_2<>(this);
    }

    /** Stand-in for ObjectMap.Entries. */
    public static class a_2<K, V> implements Iterator<b_2<K, V>> {
        public final Iterator<Map.Entry<K, V>> iterator;

        public a_2(k_2<K, V> map) {
            iterator = map.map.entrySet().iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public b_2<K, V> next() {
            Map.Entry<K, V> next = iterator.next();
            b_2<K, V> entry = new b_2<>();
            entry.key = next.getKey();
            entry.value = next.getValue();
            return entry;
        }
    }

    /** Stand-in for ObjectMap.Entry. */
    public static class b_2<K, V> {
        public K key;
        public V value;
    }
}
