/*
 * Base Binder that acts as its own local interface. It checks the interface token on
 * application-level calls and passes each transaction that Binder does not consume to an
 * overridable dispatch method.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        // Registers this object under the descriptor so that queryLocalInterface returns it to
        // in-process callers instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override 
    public final boolean onTransact(int id, Parcel in, Parcel out, int flags) throws RemoteException {
        // codes above the last user call code are system transactions handled by Binder itself
        if (id > 16777215) {
            if (super.onTransact(id, in, out, flags)) {
                return true;
            }
        } else {
            // Reads the interface token the caller wrote and throws SecurityException if it
            // differs from this stub's descriptor.
            in.enforceInterface(this.getInterfaceDescriptor());
        }
        return dispatchTransact(id, in, out, flags);
    }

    public boolean dispatchTransact(int id, Parcel in, Parcel out, int flags) {
        // Returning false reports the code as unrecognized; subclasses override this to handle
        // their own codes.
        return false;
    }
}
