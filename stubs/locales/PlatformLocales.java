// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the LocaleListPlatformWrapper app/ui/LocaleHelper reads.
package locales;

import android.os.LocaleList;

public final class PlatformLocales {
    public final LocaleList localeList;

    public PlatformLocales(LocaleList localeList) {
        this.localeList = localeList;
    }
}
