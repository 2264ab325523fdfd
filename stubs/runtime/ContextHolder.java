package runtime;

import android.content.Context;

/** Stand-in for the holder of the Context a settings read goes through. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
