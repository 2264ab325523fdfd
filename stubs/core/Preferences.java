package core;

/** Stand-in for libGDX's Preferences: named values kept until flush() writes them. */
public interface Preferences {
    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);

    Preferences putBoolean(String key, boolean value);

    void flush();
}
