// Stand-in for a Firebase measurement internal (not served under this name): the parcel type app/measurement/TriggerUrisCallback reads.
package app.measurement;

import android.os.Parcelable;

public class TriggerUri {
    public static Parcelable.Creator<TriggerUri> CREATOR;
}
