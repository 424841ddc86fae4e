// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only the fields app/ads/AdHelper reads.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcelable;

import app.ads.AdClickListener;
import app.overlay.LaunchIntentInfo;
import com.google.android.gms.internal.ads.n80;

public abstract class AdOverlayInfoParcel implements Parcelable {
    public int J;
    public Object B, H, P;
    public AdClickListener A;
    public n80 T;
    public AdWebView C;
    public LaunchIntentInfo z;
    public VersionInfo L;

    public interface AdWebView {
        Activity e();
    }

    public static class VersionInfo {
        public boolean C;
    }
}
