// Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK's ads can't be reached here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
