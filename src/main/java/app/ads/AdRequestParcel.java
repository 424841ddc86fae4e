/*
 * Carries one ad request as a Parcelable with 26 fields. The constructor stores its arguments as
 * given, except that null extras, publisherExtras and categoryExclusions are replaced with empty
 * containers. Equality comes in two levels: isSameContent compares the request content, and equals
 * also requires the same lastModified. hashCode hashes the same values equals uses. writeToParcel
 * frames the object and writes each field under a numeric id from 1 to 26, and CREATOR is an
 * IndexedCreator built with 3.
 */
package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bundle.BundleUtil;
import app.safeparcel.ParcelableBase;
import app.serial.ParcelHelper;

public final class AdRequestParcel extends ParcelableBase {
    public final int version;
    public final List neighborhoods;
    public final int networkType;
    /**
     * This is the only value that equals checks beyond isSameContent.
     */
    public final long lastModified;
    public final Location userLocation;
    /**
     * Written to the parcel as id 19, but not compared by equals or isSameContent and not hashed.
     */
    public final RequestExtraInfo extraInfo;
    public final List categoryExclusions;
    public final Bundle extras;
    public final Bundle mediationExtras;
    public final Bundle publisherExtras;
    public final boolean testMode;
    public final String customTargeting;
    public final int maxRatingLevel;
    public final String requestUuid;
    public final boolean manualImpressions;
    public final List keywords;
    public final int orientation;
    public final int adRequestType;
    public final TargetingInfo location;
    public final String adUnitId;
    public final String mediationConfig;
    public final String contentUrl;
    public final long timestamp;
    public final boolean childDirected;
    public final int tagForUnderage;
    public final String sessionId;

    /**
     * Parameters follow the same order as the parcel ids, from version at 1 to lastModified at 26.
     */
    public AdRequestParcel(int i, long j, Bundle bundle, int i2, List list, boolean z, int i3, boolean z2, String str, TargetingInfo targetingInfo, Location location, String str2, Bundle bundle2, Bundle bundle3, List list2, String str3, String str4, boolean z3, RequestExtraInfo extraInfo, int i4, String str5, List list3, int i5, String str6, int i6, long j2) {
        this.version = i;
        this.timestamp = j;
        // Null bundles become empty ones, so extras and publisherExtras are never null after
        // construction; mediationExtras is stored even when null.
        this.extras = bundle == null ? new Bundle() : bundle;
        this.networkType = i2;
        this.keywords = list;
        this.testMode = z;
        this.orientation = i3;
        this.manualImpressions = z2;
        this.contentUrl = str;
        this.location = targetingInfo;
        this.userLocation = location;
        this.customTargeting = str2;
        this.publisherExtras = bundle2 == null ? new Bundle() : bundle2;
        this.mediationExtras = bundle3;
        this.neighborhoods = list2;
        this.mediationConfig = str3;
        this.adUnitId = str4;
        this.childDirected = z3;
        this.extraInfo = extraInfo;
        this.adRequestType = i4;
        this.sessionId = str5;
        // A null exclusion list becomes an empty ArrayList, so categoryExclusions is never null.
        this.categoryExclusions = list3 == null ? new ArrayList() : list3;
        this.tagForUnderage = i5;
        this.requestUuid = str6;
        this.maxRatingLevel = i6;
        this.lastModified = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Two requests built from the same arguments but with different lastModified values are
        // the same content yet not equal.
        return isSameContent(adRequestParcel) && this.lastModified == adRequestParcel.lastModified;
    }

    // Compares every field except lastModified.
    public final boolean isSameContent(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Bundles are compared through BundleUtil and other object fields through
        // ParcelHelper.equal; extraInfo is not among the compared fields.
        return this.version == adRequestParcel.version && this.timestamp == adRequestParcel.timestamp && BundleUtil.bundlesEqual(this.extras, adRequestParcel.extras) && this.networkType == adRequestParcel.networkType && ParcelHelper.equal(this.keywords, adRequestParcel.keywords) && this.testMode == adRequestParcel.testMode && this.orientation == adRequestParcel.orientation && this.manualImpressions == adRequestParcel.manualImpressions && ParcelHelper.equal(this.contentUrl, adRequestParcel.contentUrl) && ParcelHelper.equal(this.location, adRequestParcel.location) && ParcelHelper.equal(this.userLocation, adRequestParcel.userLocation) && ParcelHelper.equal(this.customTargeting, adRequestParcel.customTargeting) && BundleUtil.bundlesEqual(this.publisherExtras, adRequestParcel.publisherExtras) && BundleUtil.bundlesEqual(this.mediationExtras, adRequestParcel.mediationExtras) && ParcelHelper.equal(this.neighborhoods, adRequestParcel.neighborhoods) && ParcelHelper.equal(this.mediationConfig, adRequestParcel.mediationConfig) && ParcelHelper.equal(this.adUnitId, adRequestParcel.adUnitId) && this.childDirected == adRequestParcel.childDirected && this.adRequestType == adRequestParcel.adRequestType && ParcelHelper.equal(this.sessionId, adRequestParcel.sessionId) && ParcelHelper.equal(this.categoryExclusions, adRequestParcel.categoryExclusions) && this.tagForUnderage == adRequestParcel.tagForUnderage && ParcelHelper.equal(this.requestUuid, adRequestParcel.requestUuid) && this.maxRatingLevel == adRequestParcel.maxRatingLevel;
    }

    @Override
    public final int hashCode() {
        // Hashes the 24 values isSameContent compares plus lastModified, the same set equals uses;
        // extraInfo is left out here as well.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), Long.valueOf(this.timestamp), this.extras, Integer.valueOf(this.networkType), this.keywords, Boolean.valueOf(this.testMode), Integer.valueOf(this.orientation), Boolean.valueOf(this.manualImpressions), this.contentUrl, this.location, this.userLocation, this.customTargeting, this.publisherExtras, this.mediationExtras, this.neighborhoods, this.mediationConfig, this.adUnitId, Boolean.valueOf(this.childDirected), Integer.valueOf(this.adRequestType), this.sessionId, this.categoryExclusions, Integer.valueOf(this.tagForUnderage), this.requestUuid, Integer.valueOf(this.maxRatingLevel), Long.valueOf(this.lastModified)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position that finishObject needs to close the object, so
        // every field must be written between the two calls.
        int start = ParcelHelper.beginObject(parcel, 20293);
        // Primitive fields write a header with their id and byte size, 4 for int and boolean and 8
        // for long, followed by the raw value.
        ParcelHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelHelper.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        // The bundle, list, string and parcelable helpers write their own header from the id they
        // are given.
        ParcelHelper.writeBundle(parcel, 3, this.extras);
        ParcelHelper.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.networkType);
        ParcelHelper.writeList(parcel, 5, this.keywords);
        ParcelHelper.writeHeader(parcel, 6, 4);
        // Booleans go out as the int 1 or 0.
        parcel.writeInt(this.testMode ? 1 : 0);
        ParcelHelper.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.orientation);
        ParcelHelper.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.manualImpressions ? 1 : 0);
        ParcelHelper.writeString(parcel, 9, this.contentUrl);
        // The flags i are passed through to nested parcelables.
        ParcelHelper.writeParcelable(parcel, 10, this.location, i);
        ParcelHelper.writeParcelable(parcel, 11, this.userLocation, i);
        ParcelHelper.writeString(parcel, 12, this.customTargeting);
        ParcelHelper.writeBundle(parcel, 13, this.publisherExtras);
        ParcelHelper.writeBundle(parcel, 14, this.mediationExtras);
        ParcelHelper.writeList(parcel, 15, this.neighborhoods);
        ParcelHelper.writeString(parcel, 16, this.mediationConfig);
        ParcelHelper.writeString(parcel, 17, this.adUnitId);
        ParcelHelper.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.childDirected ? 1 : 0);
        ParcelHelper.writeParcelable(parcel, 19, this.extraInfo, i);
        ParcelHelper.writeHeader(parcel, 20, 4);
        parcel.writeInt(this.adRequestType);
        ParcelHelper.writeString(parcel, 21, this.sessionId);
        ParcelHelper.writeList(parcel, 22, this.categoryExclusions);
        ParcelHelper.writeHeader(parcel, 23, 4);
        parcel.writeInt(this.tagForUnderage);
        ParcelHelper.writeString(parcel, 24, this.requestUuid);
        ParcelHelper.writeHeader(parcel, 25, 4);
        parcel.writeInt(this.maxRatingLevel);
        ParcelHelper.writeHeader(parcel, 26, 8);
        // lastModified takes id 26, the highest in use; a new field needs an id not already used
        // here.
        parcel.writeLong(this.lastModified);
        ParcelHelper.finishObject(parcel, start);
    }

    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new IndexedCreator(3);
}
