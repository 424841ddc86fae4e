// Stand-in for Firebase Analytics' internal log-event task (not served under this name).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class z1_2 {
    public final String name;
    public final Bundle params;

    public z1_2(n1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}
