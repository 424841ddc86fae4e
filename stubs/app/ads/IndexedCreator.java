// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the parcel creator app/ads/AdRequestParcel names.
package app.ads;

public final class IndexedCreator extends creator.TypedCreator {
    public IndexedCreator(int kind) {
        super(kind);
    }
}
