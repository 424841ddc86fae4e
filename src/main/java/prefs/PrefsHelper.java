/*
 * Two pairs of aliases: both getters return the default SharedPreferences, and both name methods
 * build the package name plus "_preferences", the file name those default preferences use.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default SharedPreferences (the file the settings screen writes) and that file's name.
 */
public final class PrefsHelper {
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPrefs(context);
    }

    public static String defaultPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getDefaultPreferencesName(Context context) {
        return defaultPreferencesName(context);
    }
}
