package f0;

import android.os.Vibrator;
import android.view.View;

/** Stand-in for libGDX's AndroidInput under its obfuscated name: the bottom of its chain, made by the backend. */
public class v_2 extends platform.TouchInput {
    public v_2(View view, Vibrator vibrator) {
        super(view, vibrator);
    }
}
