package l2;

import android.os.Bundle;

/** Stand-in for the measurement task that logs an event. */
public class z0_2 implements Runnable {
    public final m1_2 service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public z0_2(m1_2 service, String origin, String name, Bundle params) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        service.events.add(new Object[]{origin, name, params});
    }
}
