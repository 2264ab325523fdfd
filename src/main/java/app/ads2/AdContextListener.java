/*
 * Declares a single callback that receives a non-null Android Context.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public interface AdContextListener {
    void onAdInitialized(@RecentlyNonNull Context context);
}
