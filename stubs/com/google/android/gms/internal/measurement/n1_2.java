// Stand-in for Firebase Analytics' internal measurement client (not served under this name): keeps each logged
// event's name and parameters in memory, in order.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class n1_2 {
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> bundles = new ArrayList<>();

    public synchronized void f(z1_2 event) {
        names.add(event.name);
        bundles.add(event.params);
    }
}
