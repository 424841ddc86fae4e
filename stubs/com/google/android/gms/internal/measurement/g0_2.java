// Stand-in for a Firebase measurement internal (not served under this name): only what app/measurement/TriggerUrisCallback calls.
package com.google.android.gms.internal.measurement;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class g0_2 {
    public static void d(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed");
        }
    }
}
