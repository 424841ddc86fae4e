/*
 * Shows the rate-the-app dialog and hands its controls to separate listeners. The submit area
 * starts hidden until RatingChangeListener sees a star picked. Submit, later and cancel share one
 * editor on the applicationrater preferences, through which each stores when the prompt may return
 * and resets the launch count.
 */
package app.mortgage.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvalin.android.mortgageloan.R;

public class AppRaterDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.dialogfragment_apprater, viewGroup);
        RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.rateapp_ratingBar);
        TextView txtNumberOfStars = (TextView) inflate.findViewById(R.id.rateapp_numberOfstars);
        LinearLayout submitLayout = (LinearLayout) inflate.findViewById(R.id.rateapp_submit);
        TextView btnCancel = (TextView) inflate.findViewById(R.id.rateapp_continue);
        // Hidden at first, so nothing can be submitted before a star is chosen.
        submitLayout.setVisibility(View.GONE);

        // Fades the continue text from invisible to opaque over 190 ms, then reverses forever, so
        // it pulses.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(190L);
        animation.setStartOffset(20L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        btnCancel.startAnimation(animation);
        SharedPreferences.Editor edit = requireActivity().getSharedPreferences("applicationrater", Context.MODE_PRIVATE).edit();
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(txtNumberOfStars, submitLayout));
        submitLayout.setOnClickListener(new RateNowClickListener(this, ratingBar, edit));
        // Index 0 (later) postpones the prompt by two days; index 1 (cancel) by one day.
        inflate.findViewById(R.id.rateapp_later).setOnClickListener(new RateLaterClickListener(this, edit, 0));
        inflate.findViewById(R.id.rateapp_cancel).setOnClickListener(new RateLaterClickListener(this, edit, 1));
        edit.apply();
        return inflate;
    }
}
