package adsbridge;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the ads remote gateway that messages are forwarded to. */
public interface Gateway {
    void forward(Bundle data) throws RemoteException;
}
