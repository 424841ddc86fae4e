package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

// R8 merged static helpers into this class: a(...) is Material's MaterialColors.getColor.
public final class sv0 {
    public static int a(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
