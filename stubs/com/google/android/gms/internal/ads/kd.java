// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the base binder proxy app/ads/AdManagerProxy extends.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class kd {
    public kd(IBinder binder, String descriptor, int kind) {
    }
}
