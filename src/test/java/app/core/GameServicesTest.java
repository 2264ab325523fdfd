/*
 * Runs under Robolectric, so the Android Bundle passed to the ad extras works on the JVM. One test
 * builds each service and ad type once; the other two check the failure paths.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import app.ads.AdMobMediationAdapter;
import app.ads2.AdMobExtras;
import app.ads2.AdTargeting;
import app.ads2.LegacyAdTargeting;

import callback.CallbackEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.AppHandle;

/** GameServices rejects a null app, NoOpCallback always throws, the ad types build. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    @Test
    public void servicesCallbackAndAdTypes() {
        // The static instance is read before any GameServices is built in this test, so it must
        // still be null at that point.
        assertNull(GameServices.instance);
        new GameServices(new AppHandle());
        assertTrue(NoOpCallback.NO_OP instanceof NoOpCallback);
        assertTrue(new AdMobMediationAdapter() instanceof com.google.ads.mediation.a_2);
        new AdMobExtras(new com.google.android.gms.ads.a_2(), new Bundle());
        assertTrue(AdTargeting.class.isAssignableFrom(LegacyAdTargeting.class));
    }

    @Test
    public void nullAppIsRejected() {
        try {
            new GameServices(null);
            fail();
        } catch (NullPointerException expected) {
            // The message is compared exactly, so changing the wording of the null check breaks
            // this test.
            assertEquals("null reference", expected.getMessage());
        }
    }

    @Test(expected = NullPointerException.class)
    public void noOpCallbackThrows() {
        // The expected attribute lets any NullPointerException from this call pass, whichever line
        // inside handle throws it.
        NoOpCallback.NO_OP.handle(new CallbackEvent());
    }
}
