package caching;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a bounded cache: a map that drops its eldest entry once it holds more than maxSize. */
public class BoundedCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
