// Stand-in for a Firebase measurement internal (not served under this name): a parcel field of app/measurement/ConditionalProperty.
package app.measurement;

import android.os.Parcelable;

public abstract class UpdateChecker implements Parcelable {
}
