/*
 * When run, shows a help bubble with the reverse-payment text under the payment field and ties its
 * closing to a PopupDismissListener that stores 1 and undims the given layout. On a
 * SimplifiedLoanFragment it returns at once and shows nothing.
 */
package app.measurement;

import android.content.SharedPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvalin.android.mortgageloan.R;
import com.google.android.gms.internal.ads.HelpBubble;

import app.mortgage.ui.MortgageFragment;
import app.mortgage.ui.SimplifiedLoanFragment;
import app.popup.PopupDismissListener;

/**
 * The form page's first-run tutorial: a help bubble at the payment field. Closing it clears the dimming and stores
 * the tutorial as seen. The simplified page shows its own lock-button bubble instead (AppLifecycleTask kind 6).
 */
public final class PopupTutorial implements Runnable {
    public final MortgageFragment fragment;
    public final ConstraintLayout layout;

    public PopupTutorial(MortgageFragment fragment, ConstraintLayout layout, SharedPreferences prefs, int kind) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void run() {
        if (fragment instanceof SimplifiedLoanFragment) {
            return;
        }
        // requireContext and requireView throw IllegalStateException when the fragment is detached
        // or has no view, so run must come after the view exists.
        HelpBubble bubble = new HelpBubble(fragment.requireContext(), fragment.getString(R.string.reverse_payment));
        // The listener gets 1 as the value it stores under PopUpTutorialPref.
        bubble.popupWindow.setOnDismissListener(new PopupDismissListener(null, 1, layout));
        bubble.showBelow(fragment.requireView().findViewById(R.id.etPayment));
    }
}
