package messages;

import android.os.Bundle;

/** Stand-in for the ads message: the bundle it carries. */
public class Payload {
    public final Bundle data;

    public Payload(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }
}
