/*
 * Holds one conditional user property: its name, origin and value, two timestamps, an active flag,
 * and the events tied to triggering, expiry and timeout. It is parcelable, and writeToParcel
 * writes every field with its own numbered id inside one object block. The copy constructor builds
 * a separate holder that still shares the referenced value and event objects with its source.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import serial.ParcelWriter;

public final class ConditionalProperty extends model.BaseParcelable {
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new creator.TypedCreator(3);
    public boolean active;
    public long creationTime;
    public UpdateChecker expiredEvent;
    public String name;
    public String origin;
    public long timeToLive;
    /**
     * triggerEvent, timedOutEvent and triggerTimeout are final, so only the constructors set them;
     * the other fields may be reassigned after construction.
     */
    public final UpdateChecker timedOutEvent;
    public String triggerEventName;
    public final UpdateChecker triggerEvent;
    public final long triggerTimeout;
    public UserProperty value;

    /**
     * Copies each field by plain assignment, so the new object and the source refer to the same
     * UserProperty and UpdateChecker instances.
     */
    public ConditionalProperty(ConditionalProperty conditionalProperty) {
        check.Checks.notNull(conditionalProperty);
        this.name = conditionalProperty.name;
        this.origin = conditionalProperty.origin;
        this.value = conditionalProperty.value;
        this.creationTime = conditionalProperty.creationTime;
        this.active = conditionalProperty.active;
        this.triggerEventName = conditionalProperty.triggerEventName;
        this.triggerEvent = conditionalProperty.triggerEvent;
        this.timeToLive = conditionalProperty.timeToLive;
        this.expiredEvent = conditionalProperty.expiredEvent;
        this.triggerTimeout = conditionalProperty.triggerTimeout;
        this.timedOutEvent = conditionalProperty.timedOutEvent;
    }

    public ConditionalProperty(String name, String origin, UserProperty value, long creationTime, boolean active, String triggerEventName, UpdateChecker triggerEvent, long timeToLive, UpdateChecker expiredEvent, long triggerTimeout, UpdateChecker timedOutEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
        this.triggerTimeout = triggerTimeout;
        this.timedOutEvent = timedOutEvent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader after the last field, so
        // that the call closes this object's block.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids run 2 through 12, one per field, in the order the fields are written below.
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.origin);
        ParcelWriter.writeParcelable(parcel, 4, this.value, flags);
        long creationTime = this.creationTime;
        // Primitives get an explicit header giving the id and the byte size, which is 8 for each
        // long, as here for creationTime.
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(creationTime);
        boolean active = this.active;
        // The boolean is stored as a 4-byte int, so active true is written as 1 and false as 0.
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(active ? 1 : 0);
        ParcelWriter.writeString(parcel, 7, this.triggerEventName);
        ParcelWriter.writeParcelable(parcel, 8, this.triggerEvent, flags);
        long timeToLive = this.timeToLive;
        ParcelWriter.writeFieldHeader(parcel, 9, 8);
        parcel.writeLong(timeToLive);
        ParcelWriter.writeParcelable(parcel, 10, this.expiredEvent, flags);
        long triggerTimeout = this.triggerTimeout;
        ParcelWriter.writeFieldHeader(parcel, 11, 8);
        parcel.writeLong(triggerTimeout);
        ParcelWriter.writeParcelable(parcel, 12, this.timedOutEvent, flags);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
