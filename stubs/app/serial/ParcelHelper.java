// Stand-in for Google Play services' SafeParcelWriter and Objects.equal (not served under these names): only what app/ads/AdRequestParcel calls.
package app.serial;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Objects;

import serial.ParcelWriter;

public final class ParcelHelper extends ParcelWriter {
    public static int beginObject(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        writeFieldHeader(parcel, id, size);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    /**
     * A null bundle writes nothing, as SafeParcelWriter.writeBundle does with writeNull false;
     * this stub has no writeNull argument.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeBundle(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeList(Parcel parcel, int id, List value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeStringList(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
