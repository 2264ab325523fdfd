/*
 * Rebuilds a Google Play services Scope from a Parcel, reading a version and a scope URI out of
 * ParcelHelper's field-header format.
 */
package app.scope;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelHelper;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader returns the position where this object ends, and the loop reads field headers
        // until it reaches that position.
        int end = ParcelHelper.readHeader(parcel);
        int version = 0;
        String scopeUri = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id: 1 is the version and 2 the
            // URI, and any other id is skipped so unknown fields do not stop the read.
            switch ((char) header) {
                case 1:
                    version = ParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    scopeUri = ParcelHelper.readString(parcel, header);
                    break;
                default:
                    ParcelHelper.skipField(parcel, header);
            }
        }

        ParcelHelper.finish(parcel, end);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable.Creator requires this typed array factory.
        return new Scope[size];
    }
}
