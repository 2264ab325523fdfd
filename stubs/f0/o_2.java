package f0;

import android.content.SharedPreferences;

/** Stand-in for libGDX's AndroidPreferences under its obfuscated name: the bottom of its chain, made by the backend. */
public class o_2 extends storage.PreferenceStore {
    public o_2(SharedPreferences sharedPrefs) {
        super(sharedPrefs);
    }
}
