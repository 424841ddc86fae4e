// Stand-in for the Google Mobile Ads SDK's flag type (not served under this name): a flag with its default value.
package com.google.android.gms.internal.ads;

public final class wh {
    public final Object value;

    public wh(Object value) {
        this.value = value;
    }
}
