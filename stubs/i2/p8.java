package i2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play services ads binder base: attaches itself under a descriptor, checks the
 * interface token on user codes and hands the transaction to s1.
 */
public class p8 extends Binder implements IInterface {

    public p8(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return s1(code, data, reply, flags);
    }

    public boolean s1(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
