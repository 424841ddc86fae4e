/*
 * Binder callback that receives a list of TriggerUri objects and passes it to a thread waiting on
 * the shared AtomicReference.
 */
package app.measurement;

import android.os.Parcel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallback extends com.google.android.gms.internal.measurement.h0_2 implements TriggerUrisListener {
    public final AtomicReference reference;

    public TriggerUrisCallback(AtomicReference reference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.reference = reference;
    }

    @Override // com.google.android.gms.internal.measurement.h0_2
    public final boolean N(int code, Parcel parcel, Parcel reply) {
        // Only transaction code 2 is handled; returning false reports any other code as not
        // handled.
        if (code != 2) {
            return false;
        }
        List<TriggerUri> uris = parcel.createTypedArrayList(TriggerUri.CREATOR);
        com.google.android.gms.internal.measurement.g0_2.d(parcel);
        onTriggerUris(uris);
        return true;
    }

    @Override // app.measurement.TriggerUrisListener
    public final void onTriggerUris(List list) {
        AtomicReference atomicReference = this.reference;
        // notifyAll needs the reference's monitor, and waiters synchronized on the same object
        // wake up to read the list.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
