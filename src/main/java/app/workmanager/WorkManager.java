package app.workmanager;

import android.os.IInterface;

import g2.a_2;

/**
 * Binder interface served by {@link WorkManagerStub}.
 */
public interface WorkManager extends IInterface {
    /**
     * Returns whether the work was scheduled; the stub replies with 1 or 0.
     */
    public boolean scheduleWork(a_2 request, String string, String uniqueId);
    public void cancelWork(a_2 cookie);
}
