package app.measurement;

import android.content.SharedPreferences;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvalin.android.mortgageloan.R;
import com.google.android.gms.internal.ads.nu;

import app.mortgage.ui.MortgageFragment;
import app.mortgage.ui.SimplifiedLoanFragment;

/**
 * The form page's first-run tutorial: a help bubble at the payment field. Closing it clears the dimming and stores
 * the tutorial as seen. The simplified page shows its own lock-button bubble instead (AppLifecycleTask kind 6).
 */
public final class PopupTutorial implements Runnable, PopupWindow.OnDismissListener {
    public final MortgageFragment fragment;
    public final ConstraintLayout layout;
    public final SharedPreferences prefs;

    public PopupTutorial(MortgageFragment fragment, ConstraintLayout layout, SharedPreferences prefs, int kind) {
        this.fragment = fragment;
        this.layout = layout;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        if (fragment instanceof SimplifiedLoanFragment) {
            return;
        }
        nu bubble = new nu(fragment.requireContext(), fragment.getString(R.string.reverse_payment));
        bubble.B.setOnDismissListener(this);
        bubble.e(fragment.requireView().findViewById(R.id.etPayment));
    }

    @Override
    public void onDismiss() {
        layout.getForeground().setAlpha(0);
        prefs.edit().putInt("PopUpTutorialPref", 1).apply();
    }
}
