// Stand-in for Google Play services' AbstractSafeParcelable (not served under this name): the base of app/measurement/ConditionalProperty.
package model;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
