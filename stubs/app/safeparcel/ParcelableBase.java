// Stand-in for Google Play services' AbstractSafeParcelable (not served under this name): the base of app/ads/AdRequestParcel.
package app.safeparcel;

public abstract class ParcelableBase extends model.BaseParcelable {
}
