package g2;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Play services object-wrapper binder interface passed to WorkManager calls. */
public interface a_2 extends IInterface {

    String DESCRIPTOR = "g2.a_2";

    /** Turns a binder into the interface: the local object when there is one, otherwise a proxy. */
    abstract class a_3 {
        public static a_2 t1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
