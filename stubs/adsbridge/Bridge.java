package adsbridge;

import android.os.RemoteException;

/** Stand-in for the ads remote object whose description PlayerList reads once. */
public interface Bridge {
    String getDescription() throws RemoteException;
}
