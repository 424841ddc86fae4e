/*
 * Handles the later and cancel buttons of the rating dialog: each pushes the next prompt time
 * forward, resets the launch count to 1 and closes the dialog.
 */
package app.mortgage.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.concurrent.TimeUnit;

public final class RateLaterClickListener implements View.OnClickListener {
    public final int which;
    public final AppRaterDialogFragment fragment;
    public final SharedPreferences.Editor editor;

    public RateLaterClickListener(AppRaterDialogFragment appRaterDialogFragment, SharedPreferences.Editor edit, int i) {
        this.which = i;
        this.fragment = appRaterDialogFragment;
        this.editor = edit;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        DialogFragment fragment = this.fragment;
        SharedPreferences.Editor editor = this.editor;

        // Any nonzero index (cancel) waits one day; index 0 (later) waits two.
        if (which != 0) {
            long currentTime = System.currentTimeMillis();
            // Stored as epoch milliseconds: one day adds 86,400,000 ms to the current time.
            long nextRatingTime = currentTime + (TimeUnit.DAYS.toMillis(1));
            editor.putLong("datetime_to_start", nextRatingTime);
            // Both branches reset the launch count to 1.
            editor.putLong("apprater_launchcounts", 1L);
            editor.apply();
            ((AppRaterDialogFragment) fragment).dismiss();
        } else {
            long currentTime2 = System.currentTimeMillis();
            // Two days adds 172,800,000 ms.
            long nextRatingTime2 = currentTime2 + (TimeUnit.DAYS.toMillis(2));
            editor.putLong("datetime_to_start", nextRatingTime2);
            editor.putLong("apprater_launchcounts", 1L);
            editor.apply();
            fragment.dismiss();
        }
    }
}
