// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the bundle holder com/google/android/gms/internal/ads/oo0 writes to.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class y40 {
    public final Bundle a = new Bundle();
}
