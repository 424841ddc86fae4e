package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.material.color.MaterialColors;

import java.util.Set;

// R8 merged static helpers into this class: a(...) is Material's MaterialColors.getColor.
public final class sv0 {
    public static int a(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    // Z(...) is the consent SDK's: removes the keys it wrote from the default preferences.
    public static void Z(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
