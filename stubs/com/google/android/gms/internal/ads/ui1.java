// Stand-in for the Google Mobile Ads SDK's shaded protobuf-lite (not served under this name): the GeneratedMessageLite base com/google/android/gms/internal/ads/ll1 extends.
package com.google.android.gms.internal.ads;

public abstract class ui1 {
    public static void n(Class type, ui1 defaultInstance) {
    }

    public abstract Object v(int method, ui1 other);
}
