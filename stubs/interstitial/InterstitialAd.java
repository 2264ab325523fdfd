// Stand-in for an ad SDK's interstitial ad. It loads, fetches, shows and charges nothing: show() only
// counts the showing and calls back closed at once, as an ad the player dismissed would.
package interstitial;

import android.app.Activity;

public class InterstitialAd {

    public interface ClosedListener {
        void onClosed();
    }

    public int shown;

    public void show(Activity activity, ClosedListener listener) {
        shown++;
        listener.onClosed();
    }
}
