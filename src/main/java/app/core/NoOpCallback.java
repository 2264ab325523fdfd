/*
 * Provides one shared Callback instance through NO_OP; the class is final and holds no state.
 */
package app.core;

import callback.Callback;
import callback.CallbackEvent;

public final class NoOpCallback implements Callback {

    public static final Callback NO_OP = new NoOpCallback();

    @Override
    public final void handle(CallbackEvent args) {
        // always fails with a NullPointerException
        throw null;
    }

}
