package app.menu;

import android.os.Looper;

import app.service.ServiceHandler;

/** The handler the menu posts its platform work to: Android's main thread. */
public final class Services {
    public static final ServiceHandler handler = new ServiceHandler(Looper.getMainLooper());

    private Services() {
    }
}
