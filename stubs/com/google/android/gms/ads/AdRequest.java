// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (the SDK's ads can't be reached here).
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
