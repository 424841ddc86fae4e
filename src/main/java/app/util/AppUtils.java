/*
 * Stateless static helpers that the screens call directly. The loan helpers share the LoanModel
 * singleton: calculateMonthlyPayment stores monthlyPayment, which calculateTotalInterest and
 * buildAmortizationSchedule read, so it must run first after amount, rate or term change. The ad
 * helpers share one preference, key_adFreeUntil, read through isCacheStale. Formatting and parsing
 * both follow the default locale, so stripGroupingSeparators turns formatDecimal's output back
 * into parseable text.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.calvalin.android.mortgageloan.MainActivity;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.z1_2;

import adkit.BannerAdView;
import app.mortgage.ui.DataListener;
import app.mortgage.ui.DialogArgs;
import app.mortgage.ui.DialogClickListener;
import app.mortgage.ui.LoanModel;
import app.mortgage.ui.ScheduleRow;
import app.mortgage.ui.TimerCancelTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

/**
 * The app's shared helpers: number formats, loan formulas, dialogs, ads and analytics.
 */
public final class AppUtils {

    /**
     * Mode 2: money with two decimals; 0: a rate or percent with up to three; any other (200):
     * an amount with up to two. Grouped in the default locale.
     */
    public static String formatDecimal(double value, int mode) {
        // Examples in an English locale: 1234.5 gives 1,234.50 in mode 2 and 1,234.5 in mode 200;
        // 1.23456 gives 1.235 in mode 0.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMinimumFractionDigits(mode == 2 ? 2 : 0);
        format.setMaximumFractionDigits(mode == 0 ? 3 : 2);
        return format.format(value);
    }

    public static String formatInteger(long value) {
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(value);
    }

    public static double roundHalfUp(double value, int places) {
        // Going through Double.toString rounds the decimal as printed, not the binary value: 2.675
        // becomes 2.68, where a BigDecimal built from the double would give 2.67. NaN or infinity
        // throws NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** A number shown in the default locale as text that Double.parseDouble reads. */
    public static String stripGroupingSeparators(String text) {
        // Grouping is removed before the decimal mark is changed: in a German locale "1.234,5"
        // becomes "1234,5", then "1234.5"; the other order would give "1.234.5" and then 12345.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
        return text.replace(String.valueOf(symbols.getGroupingSeparator()), "")
                .replace(symbols.getDecimalSeparator(), '.');
    }

    /** The payment of the loan in LoanModel, also stored there as monthlyPayment. */
    public static double calculateMonthlyPayment() {
        LoanModel m = LoanModel.getInstance();
        // rate is monthly, so 6 % a year gives 0.005; n counts months, with termLength taken as
        // years when termInYears is set.
        double rate = m.annualRatePercent / 100.0 / 12.0;
        int n = m.termLength * (m.termInYears ? 12 : 1);
        // Annuity formula; e.g. 100,000 at 0.005 over 360 months gives about 599.55. A zero or
        // negative rate falls back to equal shares of the amount, and an n of 0 yields Infinity or
        // NaN rather than an exception.
        m.monthlyPayment = rate <= 0 ? m.loanAmount / n
                : m.loanAmount * rate * Math.pow(1 + rate, n) / (Math.pow(1 + rate, n) - 1);
        return m.monthlyPayment;
    }

    public static double calculateTotalInterest() {
        LoanModel m = LoanModel.getInstance();
        // Reads the stored payment, so it is current only after calculateMonthlyPayment; e.g.
        // 599.55 × 360 − 100,000 = 115,838.
        return m.monthlyPayment * m.termLength * (m.termInYears ? 12 : 1) - m.loanAmount;
    }

    /**
     * Rows of "Monthly" payments or of "Yearly" sums: label, interest, principal, payment and the
     * balance after the row. Interest and principal are rounded to cents and the last month pays off the balance.
     */
    public static ArrayList<ScheduleRow> buildAmortizationSchedule(String period) {
        LoanModel m = LoanModel.getInstance();
        ArrayList<ScheduleRow> rows = new ArrayList<>();
        boolean monthly = period.equals("Monthly");
        double rate = m.annualRatePercent / 100.0 / 12.0;
        int n = m.termLength * (m.termInYears ? 12 : 1);
        double balance = m.loanAmount;
        ScheduleRow row = null;
        for (int k = 1; k <= n; k++) {
            double interest = roundHalfUp(balance * rate, 2);
            // Each month's interest is rounded to cents and the principal is the payment less that
            // interest; the last month takes the whole remaining balance, so the balance ends at
            // exactly zero. Example: 100,000 at 0.005 with 599.55 gives month 1 interest 500.00,
            // principal 99.55, balance 99,900.45.
            double principal = k == n ? balance : roundHalfUp(m.monthlyPayment - interest, 2);
            balance -= principal;
            // Any period other than "Monthly" gives yearly rows, which start at months 1, 13, 25
            // and so on with label k/12+1 (month 13 gives 2); a term not a multiple of 12 leaves a
            // shorter last row, and with n of 0 the list is empty.
            if (monthly || k % 12 == 1) {
                row = new ScheduleRow();
                row.periodName = String.valueOf(monthly ? k : k / 12 + 1);
                rows.add(row);
            }
            row.interestPaid += interest;
            row.principalPaid += principal;
            // The payment column is interest plus principal, so the last month shows what paying
            // off the balance actually costs rather than monthlyPayment.
            row.paymentAmount += interest + principal;
            row.balanceAfter = balance;
        }
        return rows;
    }

    public static void blinkEditText(EditText editText) {
        blinkView(editText, 4);
    }

    public static void blinkView(View view, int times) {
        // Fades from 20 % to full opacity in 80 ms; REVERSE with a repeat count of times gives
        // times + 1 passes, so blinkEditText's 4 gives five passes, 400 ms.
        Animation blink = new AlphaAnimation(0.2f, 1.0f);
        blink.setDuration(80);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(times);
        view.startAnimation(blink);
    }

    public static void showMessageDialog(Context context, String message, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showWarningDialog(Context context, String message) {
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Shows the message for two seconds. */
    public static void showTimedDialog(Context context, String message) {
        // show both builds and displays the dialog, giving the reference that the task dismisses
        // 2000 ms later; each call makes its own Timer.
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).show();
        Timer timer = new Timer();
        timer.schedule(new TimerCancelTask(dialog::dismiss, timer), 2000L);
    }

    /** OK runs the listener; Cancel only closes. */
    public static void showConfirmDialog(Context context, String title, String message, DataListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onDataChanged())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** OK is DialogClickListener type 0 and Cancel type 1, both with args. */
    public static void showActivityConfirmDialog(MainActivity activity, String title, String message, DialogArgs args) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(args, 0))
                .setNegativeButton(android.R.string.cancel, new DialogClickListener(args, 1)).show();
    }

    /** True while ads are on: the ad-free period that removing the ads grants has ended. */
    public static boolean isCacheStale(Context context) {
        // A missing key reads as 0, so ads stay on until a reward stores an end time; with t + one
        // day stored this is false until that moment.
        return System.currentTimeMillis() >= PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("key_adFreeUntil", 0L);
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo is null when no network is active, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The rating prompt needs the store, so a connection. */
    public static boolean canShowRateDialog(Context context) {
        return isNetworkConnected(context);
    }

    /** Puts the banner into its container once; while the ads are removed it stays hidden. */
    public static void loadBannerAd(Activity activity, BannerAdView adView, FrameLayout container) {
        // While ad-free the view is only hidden, not removed; the getParent check keeps it from
        // being added twice, as addView throws IllegalStateException for a view that already has a
        // parent.
        if (!isCacheStale(activity)) {
            adView.setVisibility(View.GONE);
        } else if (adView.getParent() == null) {
            container.addView(adView);
        }
    }

    public static void logScreenView(String screenName) {
        // MainActivity.analytics must be set before this is called; the name goes under
        // screen_name in an event named screen_view.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        n1_2 measurement = MainActivity.analytics.a;
        measurement.f(new z1_2(measurement, null, "screen_view", bundle, false));
    }
}
