/*
 * Handler subclass that must be given an explicit Looper, optionally with a message Callback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
