/*
 * Deprecated read-only view of targeting data: a date, child-directed treatment and gender codes,
 * keywords, a location, a family flag and a testing flag, with several getters themselves
 * deprecated.
 */
package app.ads2;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface AdTargeting {
    @Deprecated
    @RecentlyNonNull
    Date getDate();

    int getChildDirectedTreatment();

    @Deprecated
    int getGender();

    @RecentlyNonNull
    Set<String> getKeywords();

    @RecentlyNonNull
    Location getLocation();

    @Deprecated
    boolean isDesignedForFamilies();

    boolean isTesting();
}
