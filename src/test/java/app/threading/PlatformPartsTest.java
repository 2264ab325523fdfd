/*
 * Covers several small platform pieces, most of them through their observable effects.
 * ScopeCreator reads a Scope from a parcel laid out as an object header followed by id/size field
 * headers; it fills version from field 1 and uri from field 2, skips unknown ids by their size,
 * and rejects sizes that do not fit. MessageHandler runs its callback on the looper it was given.
 * MainThreadExecutor runs background work on the supplied executor and posts main-thread work to
 * the main looper. SystemJobServiceName builds a component in the app's package, and
 * NetworkThreadPool names its threads and refuses sizes below one.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;

import app.ipc.MessageHandler;
import app.net.NetworkThreadPool;
import app.scope.ScopeCreator;
import app.work.systemjob.SystemJobServiceName;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Scope parcel reader, work on loopers, the job service's name and the network pool. */
@RunWith(RobolectricTestRunner.class)
public class PlatformPartsTest {

    /** Writes a field header: the id in the low 16 bits, the size in the high 16 bits. */
    private static void header(Parcel parcel, int id, int size) {
        // Any size that fits in 16 bits can be written here; the long form at the object header is
        // written by hand instead.
        parcel.writeInt((size << 16) | id);
    }

    private static Scope read(Parcel parcel) {
        parcel.setDataPosition(0);
        // Rewinds so the reader starts at the object header.
        return (Scope) new ScopeCreator().createFromParcel(parcel);
    }

    private static int stringSize(String value) {
        Parcel probe = Parcel.obtain();
        probe.writeString(value);
        // A parcel string takes more bytes than its characters, since it has a length int and
        // padding, so each field size comes from writing the string into a probe parcel.
        return probe.dataSize();
    }

    @Test
    public void platformPiecesDoTheirWork() throws Exception {
        String uri = "https://www.googleapis.com/auth/games";
        Parcel parcel = Parcel.obtain();
        // Body: field 1 takes a 4-byte header plus a 4-byte int (8 bytes), and each string field
        // takes a 4-byte header plus the string's own size; the trailing 999 lies outside the
        // body.
        int body = 8 + 4 + stringSize("skipped") + 4 + stringSize(uri);
        // Long-form object header: the high half 0xFFFF says the size follows as an int of its
        // own, written next.
        parcel.writeInt(0xFFFF0000 | 0x4F45);
        parcel.writeInt(body);
        header(parcel, 1, 4);
        parcel.writeInt(1);
        // Field id 3 is not one Scope uses, so the reader must skip it by its declared size.
        header(parcel, 3, stringSize("skipped"));
        parcel.writeString("skipped");
        header(parcel, 2, stringSize(uri));
        parcel.writeString(uri);
        // Sentinel after the object; reading back 999 proves the reader stopped exactly at the end
        // of the body.
        parcel.writeInt(999);
        Scope scope = read(parcel);
        assertEquals(1, scope.version);
        assertEquals(uri, scope.uri);
        assertEquals(999, parcel.readInt());
        assertEquals(3, new ScopeCreator().newArray(3).length);

        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        List<Thread> ranOn = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The callback counts down the latch on the handler thread; the test thread waits up to 5
        // seconds and then checks which thread ran it.
        new MessageHandler(thread.getLooper(), message -> {
            ranOn.add(Thread.currentThread());
            done.countDown();
            return true;
        }).sendEmptyMessage(5);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(thread, ranOn.get(0));
        thread.quit();

        List<String> ran = new ArrayList<>();
        // Runnable::run makes the background executor synchronous, so b1 and b2 land in the list
        // at once.
        MainThreadExecutor executor = new MainThreadExecutor(Runnable::run);
        assertSame(Looper.getMainLooper(), executor.mainHandler.getLooper());
        executor.mainThreadExecutor.execute(() -> ran.add("main"));
        executor.backgroundExecutor.execute(() -> ran.add("b1"));
        executor.backgroundExecutor.execute(() -> ran.add("b2"));
        // "main" is still missing because it was posted to the main looper, which Robolectric runs
        // only when idled.
        assertEquals(List.of("b1", "b2"), ran);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("b1", "b2", "main"), ran);

        SystemJobServiceName name = new SystemJobServiceName(RuntimeEnvironment.getApplication());
        assertEquals("androidx.work.impl.background.systemjob.SystemJobService", name.componentName.getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), name.componentName.getPackageName());
        assertEquals("SystemJobInfoConverter", SystemJobServiceName.TAG);

        // A pool of 4 runs its first task on a thread named NetThread0.
        assertEquals("NetThread0", new NetworkThreadPool(4).threadExecutor.submit(() -> Thread.currentThread().getName()).get());
        // An extreme size must still construct without error.
        new NetworkThreadPool(Integer.MAX_VALUE);
    }

    @Test
    public void scopeFieldsAndBounds() {
        Parcel empty = Parcel.obtain();
        // A size of 0 given inline means no fields, so version stays 0 and uri stays null.
        header(empty, 0x4F45, 0);
        Scope none = read(empty);
        assertEquals(0, none.version);
        assertNull(none.uri);

        Parcel overread = Parcel.obtain();
        // The body is 6 bytes, but field 1 needs 8 (header plus int), so reading it overruns the
        // object.
        header(overread, 0x4F45, 6);
        header(overread, 1, 4);
        overread.writeInt(7);
        Parcel pastEnd = Parcel.obtain();
        // Claims 400 bytes, yet the parcel ends right after the header.
        header(pastEnd, 0x4F45, 400);
        Parcel wideInt = Parcel.obtain();
        header(wideInt, 0x4F45, 12);
        // Field 1 declares 8 bytes, where the reader expects a 4-byte int.
        header(wideInt, 1, 8);
        wideInt.writeLong(7);
        for (Parcel bad : new Parcel[]{overread, pastEnd, wideInt}) {
            try {
                read(bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void networkPoolRejectsSizesBelowOne() {
        // Both zero and negative sizes are refused.
        for (int size : new int[]{0, -1}) {
            try {
                new NetworkThreadPool(size);
                fail("size " + size);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
