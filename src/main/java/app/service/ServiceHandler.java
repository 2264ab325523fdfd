package app.service;

import android.os.Handler;
import android.os.Looper;

/** Runs the menu's platform work on the looper it is built with. */
public class ServiceHandler extends Handler {
    public ServiceHandler(Looper looper) {
        super(looper);
    }
}
