// Stand-in for a Firebase measurement internal (not served under this name): the binder stub base app/measurement/TriggerUrisCallback extends.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Parcel;

public abstract class h0_2 extends Binder {
    public h0_2(String descriptor) {
    }

    public abstract boolean N(int code, Parcel data, Parcel reply);
}
