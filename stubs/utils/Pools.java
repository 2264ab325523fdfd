package utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for libGDX's Pools: one free list per class. obtain reuses a freed object or creates
 * one with the class's public no-arg constructor; free resets a Poolable and keeps it.
 */
public class Pools {
    public static final HashMap<Class, ArrayList<Object>> pools = new HashMap<>();

    /** Objects that clear their state when they go back to the pool. */
    public interface Poolable {
        void reset();
    }

    public static synchronized <T> T obtain(Class<T> type) {
        ArrayList<Object> free = pools.get(type);
        if (free != null && !free.isEmpty()) {
            return type.cast(free.remove(free.size() - 1));
        }
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Class cannot be created (missing public no-arg constructor): " + type.getName(), e);
        }
    }

    public static synchronized void free(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        if (object instanceof Poolable) {
            ((Poolable) object).reset();
        }
        ArrayList<Object> free = pools.get(object.getClass());
        if (free == null) {
            free = new ArrayList<>();
            pools.put(object.getClass(), free);
        }
        // No cap here, unlike libGDX, which keeps at most 100 freed objects per class.
        if (!free.contains(object)) {
            free.add(object);
        }
    }
}
