/*
 * Undims the layout's foreground and records seen under PopUpTutorialPref when a tutorial popup
 * closes.
 */
package app.popup;

import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import app.consent.AppLifecycleTask;

// Closing a tutorial bubble (lock button or form) clears the dimming and stores PopUpTutorialPref, so it shows only once.
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int seen;
    public final ConstraintLayout layout;

    public PopupDismissListener(AppLifecycleTask task, int seen, ConstraintLayout layout) {
        this.seen = seen;
        this.layout = layout;
    }

    @Override
    public void onDismiss() {
        // The layout must have a foreground drawable, or getForeground is null and this throws;
        // alpha 0 makes the dimming fully transparent.
        layout.getForeground().setAlpha(0);
        // apply writes in the background; the stored value is whatever seen holds, 1 when
        // PopupTutorial built this.
        PreferenceManager.getDefaultSharedPreferences(layout.getContext()).edit().putInt("PopUpTutorialPref", seen).apply();
    }
}
