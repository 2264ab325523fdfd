package storage;

import core.Gdx;

/**
 * The player's stored settings and profile. The int given to the constructor is a tag and is not
 * stored.
 */
public class UserPrefs {
    public core.Preferences preferences;

    public UserPrefs(int defaults) {
        // The defaults argument is ignored; every instance shares the one preferences file.
        preferences = Gdx.app.getPreferences("Ludo Star");
    }

    /** The Sound switch. */
    public boolean isActive() {
        return preferences.getBoolean("bkweyVtbQAjyqIEdNUHy", true);
    }

    public String getPlayerName() {
        return preferences.getString("oyONFXfpEcgObrBFmHxr", "");
    }

    public String getAvatar() {
        return preferences.getString("vNSqsRMFVGfpqlRtzrlO", "avatar_1");
    }

    /** The player's level. Nothing in the game raises it yet. */
    public int level() {
        // Throws ClassCastException unless preferences is a platform.AndroidPreferences.
        return ((platform.AndroidPreferences) preferences).sharedPrefs.getInt("level", 0);
    }

    /** Writes the changes out. */
    public void stop() {
        preferences.flush();
    }

    public void dispose() {
        // After this, every getter and stop throw NullPointerException.
        preferences = null;
    }
}
