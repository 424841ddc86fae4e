package app.mortgage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;

public final class RateNowClickListener implements View.OnClickListener {
    public final AppRaterDialogFragment fragment;
    public final RatingBar ratingBar;
    public final SharedPreferences.Editor editor;

    public RateNowClickListener(AppRaterDialogFragment appRaterDialogFragment, RatingBar ratingBar, SharedPreferences.Editor edit) {
        this.fragment = appRaterDialogFragment;
        this.ratingBar = ratingBar;
        this.editor = edit;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When offline the block below is skipped, so this initial 1 is never stored.
        int days = 1;
        // Offline taps only close the dialog and persist nothing, so the prompt can appear again.
        if (AppUtils.isNetworkConnected(this.fragment.requireActivity())) {

            // Ratings above two open the store page and postpone the next
            // rating prompt by 365 days; lower ratings postpone it by 90 days.
            if (this.ratingBar.getRating() > 2) {
                days = 365;

                // Attempt to open the marketplace link. If the user does
                // not have the marketplace installed, the save state variables
                // will not be persisted.
                Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.fragment.requireActivity().getPackageName());
                Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                if (marketIntent.resolveActivity(this.fragment.requireActivity().getPackageManager()) != null) {
                    this.fragment.startActivity(marketIntent);
                } else {
                    // Zero skips the save below, leaving the next prompt time unchanged.
                    days = 0;
                }

            } else {
                days = 90;
            }

            // Store when the rating prompt may be shown again.
            if (days > 0) {
                long currentTime = System.currentTimeMillis();
                // For example, 365 days adds 31,536,000,000 ms to the current time.
                long nextRatingTime = currentTime + (TimeUnit.DAYS.toMillis(days));
                editor.putLong("datetime_to_start", nextRatingTime);
                // The launch counter is reset to 1 together with the new start time.
                editor.putLong("apprater_launchcounts", 1L);
                editor.apply();
            }
        }

        // The dialog closes in every case, including offline and when no store app is found.
        this.fragment.dismiss();
    }
}
