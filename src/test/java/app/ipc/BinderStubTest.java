/*
 * Exercises BinderStub, which answers queryLocalInterface for its own descriptor and checks the
 * interface token of incoming calls before handing them to dispatchTransact. It also exercises
 * WorkManagerStub, whose s1 unmarshals a request binder and two strings or a single cookie binder,
 * calls the overridden methods and writes the result into the reply. Calls arrive in two ways:
 * straight to s1 with untokened parcels, or through transact/onTransact, where a token for the
 * wrong interface raises SecurityException before any dispatch. Codes outside the user range and
 * INTERFACE_TRANSACTION skip the token check.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.workmanager.WorkManagerStub;

import g2.a_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BinderStub and WorkManagerStub check the interface token and dispatch codes 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {

    /**
     * The descriptor that WorkManagerStub answers to; tokened calls must carry it.
     */
    private static final String WORK = "com.google.android.gms.ads.internal.util.IWorkManagerUtil";

    private static class Dispatching extends BinderStub {
        /**
         * Stays -1 until a call reaches dispatchTransact, so the test can tell that a rejected
         * call never got there.
         */
        int dispatched = -1;

        Dispatching() {
            super("x.y.IFoo");
        }

        @Override
        public boolean dispatchTransact(int id, Parcel in, Parcel out, int flags) {
            dispatched = id;
            // Writes a marker value so the test can see that the reply came from this override.
            out.writeInt(42);
            return true;
        }
    }

    private static class RecordingWork extends WorkManagerStub {
        final List<Object> calls = new ArrayList<>();
        boolean answer;

        @Override
        public boolean scheduleWork(a_2 request, String string, String uniqueId) {
            // Arguments are recorded in order (request, string, uniqueId), so they occupy indexes
            // 0 to 2 after one schedule call.
            calls.add(request);
            calls.add(string);
            calls.add(uniqueId);
            // Returns the preset answer, which s1 writes into the reply as 1 or 0.
            return answer;
        }

        @Override
        public void cancelWork(a_2 cookie) {
            // A cookie lands after any earlier schedule arguments, at index 3 when one schedule
            // call came first.
            calls.add(cookie);
        }

        @Override
        public IBinder asBinder() {
            // The stub serves as its own binder.
            return this;
        }
    }

    /**
     * Leaves the position after the token, so callers can append arguments before rewinding.
     */
    private static Parcel tokened(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Rewinds to 0 so the receiver reads the token first.
     */
    private static Parcel ready(String descriptor) {
        Parcel data = tokened(descriptor);
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void dispatchesTransactionsByCode() throws Exception {
        Dispatching stub = new Dispatching();
        assertSame(stub, stub.queryLocalInterface("x.y.IFoo"));
        assertNull(stub.queryLocalInterface("other"));
        Parcel reply = Parcel.obtain();
        // Code 7 is a user code, so the token is checked, matches, and the call reaches
        // dispatchTransact.
        assertTrue(stub.transact(7, ready("x.y.IFoo"), reply, 0));
        assertEquals(7, stub.dispatched);
        reply.setDataPosition(0);
        assertEquals(42, reply.readInt());

        RecordingWork work = new RecordingWork();
        assertSame(work, work.queryLocalInterface(WORK));
        work.answer = true;
        Parcel data = Parcel.obtain();
        // s1 is called directly, so no token comes before the arguments: a binder for the request,
        // then the two strings.
        data.writeStrongBinder(new Binder());
        data.writeString("a");
        data.writeString("b");
        data.setDataPosition(0);
        reply = Parcel.obtain();
        assertTrue(work.s1(1, data, reply, 0));
        // A non-null binder reaches scheduleWork as a non-null request.
        assertTrue(work.calls.get(0) != null);
        assertEquals(List.of("a", "b"), work.calls.subList(1, 3));
        reply.setDataPosition(0);
        // The reply starts with the no-exception header, followed by the boolean result, here true
        // written as 1.
        reply.readException();
        assertEquals(1, reply.readInt());

        data = Parcel.obtain();
        data.writeStrongBinder(null);
        data.setDataPosition(0);
        // Code 2 reads one binder and passes it to cancelWork; a null binder arrives as a null
        // cookie at index 3.
        assertTrue(work.s1(2, data, Parcel.obtain(), 0));
        assertNull(work.calls.get(3));
    }

    @Test
    public void workCallsThroughTheBinderWithTheToken() throws Exception {
        RecordingWork work = new RecordingWork();
        Parcel data = tokened(WORK);
        data.writeStrongBinder(null);
        data.writeString("x");
        data.writeString("y");
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        // Through transact, the tokened parcel passes the interface check and then reaches s1;
        // answer is still false, so the reply holds 0.
        assertTrue(work.transact(1, data, reply, 0));
        assertEquals(List.of("x", "y"), work.calls.subList(1, 3));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(0, reply.readInt());

        Parcel untouched = Parcel.obtain();
        // s1 answers false for code 3 and writes nothing into the reply.
        assertFalse(work.s1(3, Parcel.obtain(), untouched, 0));
        assertEquals(0, untouched.dataSize());
    }

    @Test
    public void wrongInterfaceIsRejectedOnUserCodesOnly() throws Exception {
        Dispatching stub = new Dispatching();
        // 1 and 0x00FFFFFF are the first and last user transaction codes; both require the token.
        for (int code : new int[]{1, 0x00FFFFFF}) {
            try {
                stub.onTransact(code, ready("other"), Parcel.obtain(), 0);
                fail("code " + code);
            } catch (SecurityException expected) {
                assertEquals("Binder invocation to an incorrect interface", expected.getMessage());
            }
        }
        // The failed check stops both calls before dispatch.
        assertEquals(-1, stub.dispatched);

        // 0x01000000 lies above the user range, so no token is read and even an empty parcel is
        // dispatched.
        assertTrue(stub.onTransact(0x01000000, Parcel.obtain(), Parcel.obtain(), 0));
        assertEquals(0x01000000, stub.dispatched);

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION is answered with the descriptor string.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals("x.y.IFoo", reply.readString());

        // Without an override, dispatch answers false even for a correctly tokened call.
        assertFalse(new BinderStub("x.y.IFoo").transact(1, ready("x.y.IFoo"), Parcel.obtain(), 0));
    }
}
