/*
 * Rebuilds PerfSession objects from a Parcel for Android's Parcelable machinery by passing the
 * parcel to a PerfSession constructor, and allocates typed arrays on request.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.session.PerfSession;

public final class PerfSessionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PerfSession(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PerfSession[size];
    }
}
