package storage;

import android.content.SharedPreferences;

/** Stand-in for libGDX's AndroidPreferences under an invented name: members live in platform.SharedPrefs. */
public class PreferenceStore extends platform.SharedPrefs {
    public PreferenceStore(SharedPreferences sharedPrefs) {
        super(sharedPrefs);
    }
}
