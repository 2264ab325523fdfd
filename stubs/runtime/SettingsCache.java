package runtime;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Play services settings cache: the provider URI, the cached values of the current
 * generation (token) and the flag that a change was observed.
 */
public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://app.settings.cache");
    public static final AtomicBoolean dirty = new AtomicBoolean();
    public static HashMap<String, String> cache;
    public static final HashMap<String, String> cacheB = new HashMap<>();
    public static final HashMap<String, String> cacheC = new HashMap<>();
    public static final HashMap<String, String> cacheD = new HashMap<>();
    public static final HashMap<String, String> cacheE = new HashMap<>();
    public static Object token;
    public static String[] keys = new String[0];

    /** Keeps a value read from the provider, unless a newer generation has started meanwhile. */
    public static void storeValue(Object token, String key, String value) {
        synchronized (SettingsCache.class) {
            if (token == SettingsCache.token) {
                cache.put(key, value);
            }
        }
    }
}
