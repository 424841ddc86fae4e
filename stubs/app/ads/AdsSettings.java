// Stand-in for the Google Mobile Ads SDK's flag store (not served under this name): each flag reads as its default.
package app.ads;

import com.google.android.gms.internal.ads.wh;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(wh flag) {
            return flag.value;
        }
    }
}
