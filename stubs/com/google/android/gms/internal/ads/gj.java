// Stand-in for the Google Mobile Ads SDK's start-up thread switches (not served under this name): both off, so
// start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class gj {
    public static final gj a = new gj(Boolean.FALSE);
    public static final gj b = new gj(Boolean.FALSE);

    public final Object value;

    public gj(Object value) {
        this.value = value;
    }

    public Object j() {
        return value;
    }
}
