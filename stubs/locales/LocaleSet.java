// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the LocaleListCompat app/ui/LocaleHelper uses.
package locales;

import android.os.LocaleList;

public final class LocaleSet {
    public final Object impl;

    public LocaleSet(Object impl) {
        this.impl = impl;
    }

    /**
     * Always uses LocaleList, which needs API 24; LocaleListCompat parses tags itself on older
     * releases.
     */
    public static LocaleSet fromLanguageTags(String tags) {
        return new LocaleSet(new PlatformLocales(LocaleList.forLanguageTags(tags)));
    }
}
