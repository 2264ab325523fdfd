package l2;

import android.os.Bundle;

/** Stand-in for the measurement task that stores a conditional user property. */
public class y0_2 implements Runnable {
    public final m1_2 service;
    public final Bundle bundle;

    public y0_2(m1_2 service, Bundle bundle, int flag) {
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        service.conditionalProperties.add(new Bundle(bundle));
    }
}
