package platform;

import android.content.SharedPreferences;

/**
 * Stand-in for libGDX's AndroidPreferences: Preferences on Android SharedPreferences. Puts go to an
 * editor opened on demand; flush() applies it.
 */
public class AndroidPreferences implements core.Preferences {
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public void edit() {
        if (editor == null) {
            editor = sharedPrefs.edit();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPrefs.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sharedPrefs.getString(key, defaultValue);
    }

    @Override
    public AndroidPreferences putBoolean(String key, boolean value) {
        edit();
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
