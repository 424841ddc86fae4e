// Stand-in for a Google Mobile Ads SDK internal (not served under this name): a parcel field of app/ads/AdRequestParcel.
package app.ads;

import android.os.Parcelable;

public abstract class TargetingInfo implements Parcelable {
}
