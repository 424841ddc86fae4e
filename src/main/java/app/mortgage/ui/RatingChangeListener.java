/*
 * Reacts to the dialog's star bar by updating a star counter and showing or hiding the submit
 * area.
 */
package app.mortgage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final TextView counterView;
    public final LinearLayout submitLayout;

    public RatingChangeListener(TextView txtNumberOfStars, LinearLayout submitLayout) {
        this.counterView = txtNumberOfStars;
        this.submitLayout = submitLayout;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean isUserModified) {
        // Rating changes not made by the user are ignored.
        if (isUserModified) {
            // The cast truncates, so 3.5 stars show as 3 / 5.
            counterView.setText(((int) rating) + " / 5");
            // Going back to zero stars hides submit again, so only a rating of at least some stars
            // can be sent.
            if (rating > 0.0f) {
                this.submitLayout.setVisibility(View.VISIBLE);
            } else {
                this.submitLayout.setVisibility(View.GONE);
            }
        }
    }
}
