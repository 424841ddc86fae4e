/*
 * Builds a padded TextView with black text on a fixed background inside a wrap-content PopupWindow
 * and shows it as a drop-down under an anchor. The bubble passes itself to the click dispatcher so
 * that a tap on the text can reach popupWindow.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.ClickDispatcher;

// The app's help bubble: popupWindow is its window; a tap on the text closes it (ClickDispatcher's default branch).
public final class HelpBubble {
    public final PopupWindow popupWindow;

    public HelpBubble(Context context, String text) {
        TextView view = new TextView(context);
        // 12 dp in pixels, e.g. 24 px at density 2.0; the cast drops any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFF9C4);
        view.setOnClickListener(new ClickDispatcher(9, this));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Shows the bubble below the anchor.
    public void showBelow(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
