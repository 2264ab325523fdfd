/*
 * Decodes binder transactions for WorkManager: s1 switches on the transaction code, reads
 * arguments from data in a fixed order, calls the abstract method and writes the result to reply.
 */
package app.workmanager;

import android.os.Parcel;

import g2.a_2;

import i2.p8;

public abstract class WorkManagerStub extends p8 implements WorkManager {

    public WorkManagerStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean s1(int code, Parcel data, Parcel reply,
                               int flags) {
        switch (code) {
            case 1: {
                // Reads a strong binder, converted by a_2.a_3.t1, then two strings; the boolean
                // result is sent as 1 or 0.
                boolean scheduled = scheduleWork(a_2.a_3.t1(data.readStrongBinder()),
                        data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(scheduled ? 1 : 0);
                return true;
            }
            case 2: {
                cancelWork(a_2.a_3.t1(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            default:
                // Unknown codes return false and write nothing to reply.
                return false;
        }
    }
}
