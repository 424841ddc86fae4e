// Stand-in for a Firebase measurement parcel creator (not served under this name): the creator app/measurement/ConditionalProperty names.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedCreator implements Parcelable.Creator {
    public TypedCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
