/*
 * Class whose constructor takes a non-null options object and an Android Bundle; it declares no
 * fields.
 */
package app.ads2;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdMobExtras {
    public AdMobExtras(@RecentlyNonNull com.google.android.gms.ads.a_2 options, @RecentlyNonNull Bundle bundle) {
    }
}
