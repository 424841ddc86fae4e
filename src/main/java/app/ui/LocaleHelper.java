/*
 * Static helpers that move locale lists between Configuration objects and the LocaleSet type by
 * converting them to and from language tag strings.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.LocaleList;

import locales.LocaleSet;
import locales.PlatformLocales;

/*
    Helper class to read and change the locales of configurations.
*/

public abstract class LocaleHelper {

    /**
     * modified takes newConfig's locale list and primary locale only when the two lists differ;
     * equal lists leave it untouched.
     */
    public static void applyLocales(Configuration oldConfig,
                                    Configuration newConfig,
                                    Configuration modified) {
        LocaleList oldLocales = oldConfig.getLocales();
        LocaleList newLocales = newConfig.getLocales();
        if (!oldLocales.equals(newLocales)) {
            modified.setLocales(newLocales);
            // The legacy single locale field is copied as well, so both views of the configuration
            // agree.
            modified.locale = newConfig.locale;
        }
    }

    public static LocaleSet getLocales(Configuration configuration) {
        LocaleList p = configuration.getLocales();
        return LocaleSet.fromLanguageTags(p.toLanguageTags());
    }

    public static void setLocales(Configuration configuration, LocaleSet locales) {
        // locales.impl must be a PlatformLocales, or this throws ClassCastException; its tags are
        // rebuilt into a new LocaleList.
        configuration.setLocales(LocaleList.forLanguageTags(
                ((PlatformLocales) locales.impl).localeList.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleSet locales) {
        // Sets the process-wide default list, which later default-locale lookups anywhere in the
        // process will see.
        LocaleList.setDefault(LocaleList.forLanguageTags(
                ((PlatformLocales) locales.impl).localeList.toLanguageTags()));
    }
}
