/*
 * Checks that an AnalyticsBridge built over a service hands values and calls through to it, using
 * the service's public fields both as input and as the record of what arrived. The first test
 * gives the service an executor that runs each task at once. The second collects tasks in a list,
 * so it can show that nothing reaches the service until a queued task is run.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import l2.m1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bridge hands each call to the measurement service; m, g, l and d go through its executor. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void forwardsEachCallToTheService() {
        // Runnable::run as the executor runs each task at once on the calling thread, so every
        // forwarded call has taken effect before the next assertion.
        m1_2 service = new m1_2(Runnable::run);
        service.appInstanceId = "iid";
        service.gmpAppId = "gmp";
        service.currentScreenName = "Menu";
        service.currentScreenClass = "MainActivity";
        service.maxUserProperties = 25;
        service.userProperties.put("app_level", 3L);
        service.userProperties.put("other", 1L);
        AnalyticsBridge bridge = new AnalyticsBridge(service);

        assertEquals("iid", bridge.h());
        assertEquals("gmp", bridge.e());
        assertEquals("Menu", bridge.f());
        assertEquals("MainActivity", bridge.k());
        assertEquals(25, bridge.b("app"));
        assertEquals(1L, bridge.j());
        assertEquals(2L, bridge.j());
        // Of the two stored properties, only app_level is expected back; other does not begin with
        // app_.
        assertEquals(List.of("app_level"), new ArrayList<>(bridge.c("app", "app_", false).keySet()));

        bridge.m("MainActivity");
        bridge.g("MainActivity");
        assertEquals(List.of("begin:MainActivity", "end:MainActivity"), service.exposures);

        Bundle property = new Bundle();
        property.putString("name", "p");
        property.putString("origin", "app");
        bridge.l(property);
        assertEquals(1, bridge.i("p", "app").size());
        bridge.a("p", "app", null);
        assertTrue(bridge.i("p", "app").isEmpty());

        bridge.d("app", "level_up", new Bundle());
        assertEquals("level_up", service.events.get(0)[1]);
    }

    @Test
    public void queuedCallsWaitForTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // queued::add only records each task, so the two calls below must leave the service's
        // lists empty until a task is run by hand.
        m1_2 service = new m1_2(queued::add);
        AnalyticsBridge bridge = new AnalyticsBridge(service);

        bridge.m("X");
        bridge.d("app", "e", new Bundle());
        assertTrue(service.exposures.isEmpty());
        assertTrue(service.events.isEmpty());
        assertEquals(2, queued.size());

        // Running just the first queued task applies only the first call; the event call stays in
        // the list, unrun.
        queued.get(0).run();
        assertEquals(List.of("begin:X"), service.exposures);
    }
}
