/*
 * Removes every given key in one editor and one apply, so the removals land together; an empty set
 * changes nothing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Set;

// The consent SDK's helper: removes the keys it wrote from the default preferences.
public final class ConsentKeys {
    public static void removeAll(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
