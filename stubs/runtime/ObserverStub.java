package runtime;

import android.database.ContentObserver;

/** Stand-in for the settings observer: any change marks the settings cache dirty. */
public class ObserverStub extends ContentObserver {
    public ObserverStub() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.dirty.set(true);
    }
}
