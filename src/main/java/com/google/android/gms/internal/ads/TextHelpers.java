/*
 * Static string helpers with no state of their own.
 */
package com.google.android.gms.internal.ads;

import android.widget.TextView;

import app.util.AppUtils;

/**
 * Text helpers that the app's build gathered into this class.
 */
public final class TextHelpers {

    /** Shows builder's text followed by value formatted in the given AppUtils mode. */
    public static void showFormatted(double value, int mode, StringBuilder builder, TextView view) {
        // append changes builder in place, so the caller's builder keeps the number afterwards;
        // e.g. "Total: " with 1234.5 in mode 2 shows "Total: 1,234.50".
        view.setText(builder.append(AppUtils.formatDecimal(value, mode)));
    }

    /** s followed by the number i. */
    public static String withNumber(String s, int i) {
        return s + i;
    }
}
