// Stand-in for a Google Mobile Ads SDK internal (not served under this name): only what com/google/android/gms/internal/ads/o00 builds.
package transform;

public final class TransformPair {
    public TransformPair(Object first, Object second) {
    }
}
