// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what app/ads/AdRequestParcel calls.
package app.bundle;

import android.os.Bundle;

import java.util.Objects;

public final class BundleUtil {
    public static boolean bundlesEqual(Bundle a, Bundle b) {
        if (a == null || b == null || !a.keySet().equals(b.keySet())) {
            return a == b;
        }
        for (String key : a.keySet()) {
            if (!Objects.equals(a.get(key), b.get(key))) {
                return false;
            }
        }
        return true;
    }
}
