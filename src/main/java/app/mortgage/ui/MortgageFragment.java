/*
 * Provides the shared fragment base for the mortgage screens and carries out every options-menu
 * action against the LoanModel singleton and the default SharedPreferences. Most setting toggles
 * and resets write their state, then finish and restart the activity so the screens are rebuilt
 * from the new values. The email action draws a paged PDF amortization report into the cache
 * directory and attaches it, while the SMS action shares plain text. Ads flow through three
 * points: onResume() sets adReady and loads a rewarded ad, showInterstitialAd() preloads an
 * interstitial before the history or share screens open, and onActivityResult() hands the activity
 * to the static CallbackAdapter.instance when those screens return with request code 999 or 61. A
 * tutorial Runnable is posted to the handler in onCreateOptionsMenu() and removed in onPause().
 */
package app.mortgage.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import app.bridge.CallbackAdapter;
import app.measurement.PopupTutorial;
import app.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.TextHelpers;
import com.google.android.gms.internal.ads.RewardedAdHolder;
import com.calvalin.android.mortgageloan.Menu_history_activity;
import com.calvalin.android.mortgageloan.SettingsActivity;

import history.HistoryRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses give each page its view by overriding the two-argument onCreateView. The screenMode
 * read from the arguments decides whether the switch-screen item and the first-run tutorial
 * appear.
 */
public class MortgageFragment extends Fragment {
    /**
     * Stays null until onCreateOptionsMenu() finds PopUpTutorialPref at 0 while screenMode is 0.
     * It is the Runnable that onPause() removes from the handler.
     */
    public PopupTutorial popupTutorial;
    /**
     * True until onResume() finds ads disabled. It gates interstitial loading and showing.
     */
    public boolean adReady = true;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Its
     * only use here is the delayed tutorial start.
     */
    public final Handler handler = new Handler();
    /**
     * Created once per fragment and passed to every rewarded-ad load callback that onResume()
     * starts.
     */
    public final RewardedAdHolder adManager = new RewardedAdHolder();
    /**
     * This class compares the value only with 0. Mode 0 shows the switch-screen menu item and lets
     * the tutorial run.
     */
    public int screenMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A bundle without the key gives 0. A fragment with no arguments at all gets 9, which
        // hides the switch-screen item and skips the tutorial.
        screenMode = (args != null) ? args.getInt("scrnParameter", 0) : 9;

        // Without this call the framework never calls onCreateOptionsMenu() or
        // onOptionsItemSelected() for this fragment.
        setHasOptionsMenu(true);
    }

    // The pages build their views in this two-argument form.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Routes the framework call to the two-argument form, so a subclass override there
        // supplies the root view.
        return onCreateView(inflater, container);
    }

    /**
     * The base returns null, and a fragment whose view is null shows no UI of its own.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Fragment.getString throws IllegalStateException when the fragment is not attached to a
     * context.
     */
    public final String getStringRes(int resId) {
        return getString(resId);
    }

    /**
     * requireActivity throws IllegalStateException instead of returning null when the fragment is
     * detached.
     */
    public final FragmentActivity requireActivityContext() {
        return requireActivity();
    }

    /**
     * Creates the options menu.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(com.calvalin.android.mortgageloan.R.menu.menu_options, menu);

        // Initialize reverse calculator switch
        MenuItem switchMenuItem = menu.findItem(com.calvalin.android.mortgageloan.R.id.menu_reverse_calculate);
        // This is the same default preferences file that onOptionsItemSelected() writes the
        // reverse-calculate and simplified-screen values into.
        SharedPreferences mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing key defaults to "On", so the switch starts checked. It is unchecked only after
        // a toggle has stored "Off".
        switchMenuItem.setChecked(mSharedPrefs.getString("key_Reverse_Calculate", "On").contains("On"));
        // Hidden while simplifiedScreen is set. The switch-screen item sets simplifiedScreen together with
        // key_SimplifiedScreen "On".
        switchMenuItem.setVisible(!LoanModel.getInstance().simplifiedScreen);

        // Initialize screen mode switch
        MenuItem screenSwitch = menu.findItem(com.calvalin.android.mortgageloan.R.id.menu_switchscreen);
        // With screenMode 9, the value used when no arguments were given, the item stays hidden.
        screenSwitch.setVisible(screenMode == 0);

        // Show icons in the overflow menu.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // Darken the background and instantiate the Pop-up tutorials
        ConstraintLayout mainLayout = getActivity()
                .findViewById(com.calvalin.android.mortgageloan.R.id.mainactivityConstraintLayout);

        // Darken the background and instantiate the Pop-up tutorials if The tutorial was not viewed yet.
        if (mSharedPrefs.getInt("PopUpTutorialPref", 0) == 0) {

            // Alpha 128 out of 255 gives a half-transparent foreground that dims the screen. The
            // layout must define a foreground drawable, because getForeground() returns null when
            // none is set.
            mainLayout.getForeground().setAlpha(128);
            // Instantiate and run tutorial
            if (screenMode == 0)
                if (mainLayout.getForeground().getAlpha() > 127) {
                    // The tutorial receives this fragment, the layout it dims and the preferences.
                    // Because it is posted as a Runnable, it runs later on the handler's looper.
                    popupTutorial = new PopupTutorial(this, mainLayout, mSharedPrefs, 14);
                    // The tutorial starts after one second; onPause() cancels it if it has not run yet.
                    handler.postDelayed(popupTutorial, 1000L);
                }
        } else {
            // After the tutorial has been viewed the pref is non-zero, so the foreground is made
            // fully transparent on every menu creation.
            mainLayout.getForeground().setAlpha(0);
        }
    }

    // Handles results of the history screen and of the email and SMS shares
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // These codes match those passed to startActivityForResult: 999 for the history screen and 61 for the shares.
        switch (requestCode) {

            // If the user chose to load a history record
            case 999:
                // Only result 999 from the history screen loads a record. A cancelled return, or
                // any other result code, leaves the current values and the activity untouched.
                if (resultCode == 999) {
                    // Restart the activity to recalculate all the values.
                    Intent intent = getActivity().getIntent();
                    // The activity is finished and restarted with its own intent. The new instance
                    // then calculates from the LoanModel values that the history screen left
                    // behind.
                    getActivity().finish();
                    startActivity(intent);

                    // Show an interstitial ad once the stored time has passed.

                    if (adReady && LoanModel.getInstance().nextInterstitialTime < System.currentTimeMillis()) {
                        // The adapter is created lazily in a static field. showInterstitialAd()
                        // uses the same field, so an interstitial it loaded before the history
                        // screen opened is visible here.
                        if (CallbackAdapter.instance == null) {
                            CallbackAdapter.instance = new CallbackAdapter();
                        }
                        CallbackAdapter.instance.attachActivity(getActivity());
                    }
                }
                break;

            // Returning from the email or SMS share -> try to show an ad.
            case 61:
                // Show the ad
                if (adReady && LoanModel.getInstance().nextInterstitialTime < System.currentTimeMillis()) {
                    // This is the same lazy creation as in the history case. The share return
                    // shows an ad under the same conditions: ads enabled and the stored
                    // nextInterstitialTime already passed.
                    if (CallbackAdapter.instance == null) {
                        CallbackAdapter.instance = new CallbackAdapter();
                    }
                    CallbackAdapter.instance.attachActivity(getActivity());
                }
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection.
        LoanModel m = LoanModel.getInstance();
        // A single editor serves the reverse-calculate and switch-screen branches. Each of those
        // branches applies its edit before it restarts the activity.
        SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor mSharedEditor = mSharedPref.edit();

        // Count down the launches and show the app rater once the countdown and the start time have passed.
        SharedPreferences raterPrefs = getActivity().getSharedPreferences("applicationrater", Context.MODE_PRIVATE);
        // Every menu selection counts down from 3. The first selection reads the default 3 and
        // stores 2, and the second stores 1. The third computes 0 and stores nothing, so from then
        // on each selection computes 0 and reaches the rating check.
        long launchesLeft = raterPrefs.getLong("apprater_launchcounts", 3L) - 1L;
        long raterStartTime = raterPrefs.getLong("datetime_to_start", 0L);
        // On the first selection the start time is stored as two days from now. A zero value marks
        // it as not yet set.
        if (raterStartTime == 0L) {
            raterStartTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2L);
            SharedPreferences.Editor raterEditor = raterPrefs.edit();
            raterEditor.putLong("datetime_to_start", raterStartTime);
            raterEditor.apply();
        }
        if (launchesLeft > 0L) {
            SharedPreferences.Editor raterEditor = raterPrefs.edit();
            raterEditor.putLong("apprater_launchcounts", launchesLeft);
            raterEditor.apply();
        } else if (System.currentTimeMillis() > raterStartTime && AppUtils.canShowRateDialog(getActivity())) {
            FragmentManager raterFragmentManager = getActivity().getSupportFragmentManager();
            new AppRaterDialogFragment().show(raterFragmentManager, "apprater_tag");
            // Returning here consumes the click, so the chosen item's own action does not run on
            // the selection that shows the rating dialog.
            return true;
        }

        // Enable/disable the reverse calculator from the switch menu
        if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_reverse_calculate) {
            // The default "On" means the first toggle writes "Off". Any stored value containing
            // "Off" flips back to "On".
            String stringValue = mSharedPref.getString("key_Reverse_Calculate", "On");
            if (stringValue.contains("Off"))
                stringValue = "On";
            else
                stringValue = "Off";
            mSharedEditor.putString("key_Reverse_Calculate", stringValue);
            mSharedEditor.apply();
            // The restart rebuilds the screens and the menu so they reflect the new
            // reverse-calculate setting.
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
            return true;
        }
        // Switch Screen Mode
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_switchscreen) {
            String stringValue;
            // Flips the in-memory flag and, with it, the value to be stored. A simplified screen
            // that is currently on therefore stores "Off".
            if (m.simplifiedScreen) {
                stringValue = "Off";
                m.simplifiedScreen = false;
            } else {
                stringValue = "On";
                m.simplifiedScreen = true;
            }

            // The stored value follows the new simplifiedScreen state, so "On" is written exactly when
            // simplifiedScreen becomes true.
            mSharedEditor.putString("key_SimplifiedScreen", stringValue);
            mSharedEditor.apply();
            // The model is reset before the restart, so the new layout starts from default values
            // rather than the old inputs.
            m.reset();
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
            return true;
        }
        // Reset pressed - reset all fields
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_reset_values) {
            // Reset clears the singleton in place. The restart that follows recalculates every
            // displayed field from it.
            m.reset();

            // Restart the activity to calculate all the values from mLoanModel.
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
            return true;
        }
        // Email Report or SMS menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_email_report
                || item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_send_sms) {
            // This only starts loading an interstitial. It is shown from onActivityResult() when the share
            // returns with request code 61.
            showInterstitialAd();
            Intent intent;
            if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_email_report) {
                // The subject, body and PDF attachment are filled in first. The type is switched
                // to message/rfc822 just before the chooser opens.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // A single empty address leaves the recipient field blank for the user to fill in.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Concise Mortgage Calculator");

                String message = buildShareText();
                intent.putExtra(Intent.EXTRA_TEXT, message);
                String attachmentFileName = "MortgageLoan.pdf";

                // The report always has the same name in the cache directory, so each export
                // replaces the previous file before it is rewritten.
                File file = new File(getActivity().getCacheDir(), attachmentFileName);
                if (file.exists() && file.canRead())
                    file.delete();
                // Each ScheduleRow supplies the period name, interest, principal, payment and
                // remaining balance drawn in one table row.
                ArrayList<ScheduleRow> mLoanList = AppUtils.buildAmortizationSchedule("Monthly");
                // Create a new PdfDocument instance
                PdfDocument document = new PdfDocument();
                // i is the 1-based page number. It increases each time the table overflows onto a
                // new page.
                int i = 1;
                // PdfDocument page sizes are in PostScript points, 1/72 inch. Every page in this
                // report uses the same 595 by 842 size.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595,
                        842, i).create();
                PdfDocument.Page pdfPage = document.startPage(pageInfo);
                Canvas canvas = pdfPage.getCanvas();


                LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The layout is inflated with no parent and never attached to a window. It must
                // therefore be measured and laid out by hand before each draw onto the PDF canvas.
                View view = mLayoutInflater.inflate(com.calvalin.android.mortgageloan.R.layout.pdf_layout, null);


                // Both specs are EXACTLY the canvas size, so the row layout fills the whole page
                // area when it is laid out.
                int measureWidth = View.MeasureSpec.makeMeasureSpec(
                        pdfPage.getCanvas().getWidth(),
                        View.MeasureSpec.EXACTLY);
                int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                        pdfPage.getCanvas().getHeight(),
                        View.MeasureSpec.EXACTLY);

                TextView textView1 = view.findViewById(com.calvalin.android.mortgageloan.R.id.textView1);
                TextView textView2 = view.findViewById(com.calvalin.android.mortgageloan.R.id.textView2);
                TextView textView3 = view.findViewById(com.calvalin.android.mortgageloan.R.id.textView3);
                TextView textView4 = view.findViewById(com.calvalin.android.mortgageloan.R.id.textView4);
                TextView textView5 = view.findViewById(com.calvalin.android.mortgageloan.R.id.textView5);
                LinearLayout rowLayout = view.findViewById(com.calvalin.android.mortgageloan.R.id.layout1);

                // The first column is wider and larger because it holds the title and the summary
                // lines. The other four columns are used only by the table.
                textView1.setTextSize(4);
                textView2.setTextSize(2);
                textView3.setTextSize(2);
                textView4.setTextSize(2);
                textView5.setTextSize(2);
                textView1.setWidth(300);
                textView2.setWidth(60);
                textView3.setWidth(60);
                textView4.setWidth(60);
                textView5.setWidth(60);
                canvas.setDensity(72);
                // measure and layout must follow any change to text size or width. Otherwise the
                // views draw with their previous sizes.
                rowLayout.measure(measureWidth, measuredHeight);


                rowLayout.layout(0, 0, pdfPage.getCanvas().getWidth(),
                        pdfPage.getCanvas().getHeight());


                // The title line uses only the first column, so the other four are cleared first.
                textView2.setText("");
                textView3.setText("");
                textView4.setText("");
                textView5.setText("");
                textView1.setTextSize(4);
                // This sets a 60-point left margin and a 50-point top margin. Every later
                // translate adds to it, so each draw lands below the one before it.
                canvas.translate(60, 50);
                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.title_app_name));
                rowLayout.draw(canvas);
                // getHeight() returns the height from the last layout pass, that is the title at
                // size 4, plus a 12-point gap.
                canvas.translate(0, textView1.getHeight() + 12);
                textView1.setTextSize(2.5f);
                // After the text shrinks to 2.5 the layout is redone. From here on, each summary
                // line moves down by this smaller height.
                rowLayout.measure(measureWidth, measuredHeight);

                rowLayout.layout(0, 0, pdfPage.getCanvas().getWidth(),
                        pdfPage.getCanvas().getHeight());

                // The symbol follows the default locale's currency, not any stored setting.
                // Currency.getInstance throws IllegalArgumentException for a locale without a
                // supported country.
                Currency currency = Currency.getInstance(Locale.getDefault());
                String symbol = currency.getSymbol();
                LoanModel mLoanModel = LoanModel.getInstance();
                TextHelpers.showFormatted(mLoanModel.propertyValue, 2, new StringBuilder()
                        .append(getString(com.calvalin.android.mortgageloan.R.string.tvPropertyValue))
                        .append(": ").append(symbol), textView1);
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                TextHelpers.showFormatted(mLoanModel.downPayment, 2, new StringBuilder()
                        .append(getString(com.calvalin.android.mortgageloan.R.string.tvDownPayment))
                        .append(": ").append(symbol), textView1);
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                TextHelpers.showFormatted(mLoanModel.loanAmount, 2, new StringBuilder()
                        .append(getString(com.calvalin.android.mortgageloan.R.string.tvLoanAmount))
                        .append(": ").append(symbol), textView1);
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                // The rate is written with two decimals and a percent sign, and no currency
                // symbol.
                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tvInterestRate)
                        + ": " + AppUtils.formatDecimal(mLoanModel.annualRatePercent, 2) + "%");
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                // The unit label is chosen with the same termInYears flag that sets the end-date
                // field and the payment count below.
                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tvYears)
                        + ": " + AppUtils.formatInteger(mLoanModel.termLength)
                        + " " + getString((mLoanModel.termInYears ? com.calvalin.android.mortgageloan.R.string.radioBtnYear
                        : com.calvalin.android.mortgageloan.R.string.radioBtnMonth)));
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                TextHelpers.showFormatted(mLoanModel.monthlyPayment, 2, new StringBuilder()
                        .append(getString(com.calvalin.android.mortgageloan.R.string.tvPayment))
                        .append(": ").append(symbol), textView1);
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                // A MEDIUM date in the default locale. The same format is used for the end date
                // and in buildShareText().
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tvStartDate)
                        + ": " + df.format(mLoanModel.startDate));
                rowLayout.draw(canvas);

                canvas.translate(0, textView1.getHeight());
                Calendar mEndindDateCalendar = Calendar.getInstance();
                mEndindDateCalendar.setTime(mLoanModel.startDate);
                // termLength counts years when termInYears is true and months otherwise, matching
                // the year/month label. A value of 30 with termInYears gives an end date 30 years
                // after the start.
                mEndindDateCalendar.add(mLoanModel.termInYears ? Calendar.YEAR : Calendar.MONTH, mLoanModel.termLength);
                Date termEndDate = mEndindDateCalendar.getTime();
                textView1.setTextSize(2.5f);

                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tvEndDate)
                        + ": " + df.format(termEndDate));
                rowLayout.draw(canvas);
                canvas.translate(0, textView1.getHeight());
                // With termInYears, 30 gives 360 payments. Otherwise, a term of 180 months gives
                // 180.
                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tvNumberofPayments)
                        + ": " + AppUtils.formatInteger(mLoanModel.termLength * (mLoanModel.termInYears ? 12 : 1)));
                rowLayout.draw(canvas);
                // The additional-costs line is drawn, and the canvas advanced for it, only when
                // the sum is non-zero.
                double add = getAdditionalMonthlyCosts();
                if (add != 0) {
                    canvas.translate(0, textView1.getHeight());
                    TextHelpers.showFormatted(add, 2, new StringBuilder()
                            .append(getString(com.calvalin.android.mortgageloan.R.string.tvAdditional))
                            .append(": ").append(symbol), textView1);
                    rowLayout.draw(canvas);
                }

                textView1.setTextSize(2);

                // h estimates how much of the page is used: about eleven summary lines plus 100
                // points of margin and gaps. Its height comes from the layout at size 2.5. For
                // example, a height of 10 gives 210.
                int h = (textView1.getHeight() * 11) + 100;

                // In the table the first column narrows to 40 so that the five columns fit beside
                // each other.
                textView1.setWidth(40);
                rowLayout.measure(measureWidth, measuredHeight);
                rowLayout.layout(0, 0, pdfPage.getCanvas().getWidth(),
                        pdfPage.getCanvas().getHeight());
                // Adds a 30-point gap between the summary and the table header.
                canvas.translate(0, 30);

                textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_1));
                textView2.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_2));
                textView3.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_3));
                textView4.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_4));
                textView5.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_5));
                rowLayout.draw(canvas);

                // The header height plus 1 places the two stacked one-point blue lines just under
                // the header text. A further 5 points separates them from the first row.
                canvas.translate(0, textView1.getHeight() + 1);
                Paint paint = new Paint();

                paint.setColor(Color.BLUE);
                canvas.drawLine(0, 0, 288, 0, paint);
                canvas.drawLine(0, 1, 288, 1, paint);
                canvas.translate(0, 5);
                // Each schedule row reuses the same five views. Its text is set and the layout is
                // drawn, then the canvas moves down one row height.
                for (int row = 0; row < mLoanList.size(); row++) {
                    textView1.setText(mLoanList.get(row).periodName);
                    textView2.setText(AppUtils.formatDecimal(mLoanList.get(row).interestPaid, 2));
                    textView3.setText(AppUtils.formatDecimal(mLoanList.get(row).principalPaid, 2));
                    textView4.setText(AppUtils.formatDecimal(mLoanList.get(row).paymentAmount, 2));
                    textView5.setText(AppUtils.formatDecimal(mLoanList.get(row).balanceAfter, 2));
                    rowLayout.draw(canvas);

                    canvas.translate(0, textView1.getHeight());

                    // Each row adds its height to h. When h passes 790, which is below the
                    // 842-point page height, the current page is finished before the next row is
                    // drawn.
                    h = h + textView1.getHeight();
                    if (h > 790) {
                        // A finished page can no longer be drawn on. The new page gets a fresh
                        // canvas at the origin, so the 60 and 50 margins are applied again.
                        document.finishPage(pdfPage);
                        i++;
                        pageInfo = new PdfDocument.PageInfo.Builder(595, 842, i).create();
                        pdfPage = document.startPage(pageInfo);
                        canvas = pdfPage.getCanvas();
                        canvas.translate(60, 50);
                        textView1.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_1));
                        textView2.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_2));
                        textView3.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_3));
                        textView4.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_4));
                        textView5.setText(getString(com.calvalin.android.mortgageloan.R.string.tableheader_YM_5));
                        rowLayout.draw(canvas);

                        canvas.translate(0, textView1.getHeight() + 1);

                        canvas.drawLine(0, 0, 288, 0, paint);
                        canvas.drawLine(0, 1, 288, 1, paint);
                        canvas.translate(0, 5);
                        // h restarts at 65 plus one row height, counting the repeated header. The
                        // new page then fills until 790 is passed again.
                        h = 65 + textView1.getHeight();
                    }
                }
                // The last page is always finished here, including a page that holds only a header
                // when the schedule is empty.
                document.finishPage(pdfPage);

                // try-with-resources closes the stream on success or failure. A write error shows
                // a toast but still sends the email without a usable attachment.
                try (FileOutputStream fOut = new FileOutputStream(file)) {
                    document.writeTo(fOut);

                    Toast.makeText(getActivity(), "Done",
                            Toast.LENGTH_LONG).show();
                } catch (IOException e) {

                    Toast.makeText(getActivity(), "Something went wrong!",
                            Toast.LENGTH_LONG).show();
                }

                // The document is closed only after writeTo has run, releasing the pages.
                document.close();


                // The URI goes through FileProvider because a plain file path cannot be shared
                // with another app. The authority string must match the provider declared in the
                // manifest.
                if (file.exists() && file.canRead()) {
                    Uri attachmentUri = FileProvider.getUriForFile(getActivity(), "com.calvalin.android.mortgageloan", file);

                    intent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
                }


                // message/rfc822 narrows the chooser toward email clients, which is why it
                // replaces the earlier text/plain type.
                intent.setType("message/rfc822");
                try {
                    // Request code 61 brings the return into onActivityResult(), which may show the interstitial
                    // loaded above.
                    startActivityForResult(Intent.createChooser(intent, "Send email using..."), 61);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), getString(com.calvalin.android.mortgageloan.R.string.Alert_NotSupported),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                // The action is set straight away to ACTION_SEND. The text-only share has no
                // attachment and no chooser, but it uses request code 61 so its return is handled
                // like the email share.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                intent.setType("text/plain");
                startActivityForResult(intent, 61);
            }
            return true;
        }
        // Calculator menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_calculator) {
            // The calculator is tried in order: any app in the calculator category, then two fixed
            // class names, then a scan of the installed packages. Each step runs only if the one
            // before it threw.
            Intent googleCalculator = new Intent();
            googleCalculator.setAction(Intent.ACTION_MAIN);
            googleCalculator.addCategory(Intent.CATEGORY_APP_CALCULATOR);
            googleCalculator.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean success = true;
            try {
                startActivity(googleCalculator);
            } catch (Exception e) {
                success = false;
            }
            if (success)
                return true;

            // Try to launch the calculator by class name
            googleCalculator = new Intent();
            googleCalculator.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");
            try {
                startActivity(googleCalculator);
                success = true;
            } catch (Exception e) {
                success = false;
            }
            if (success) {
                return true;
            }

            // Try to launch apps by package name for Samsung
            googleCalculator.setClassName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator");
            try {
                startActivity(googleCalculator);
            } catch (Exception e) {

                // Try to search for installed packages to find the calculator app for other brands
                if (!success) {
                    ArrayList<HashMap<String, Object>> appList = new ArrayList<>();
                    Context c = getActivity();
                    PackageManager packageManager = c.getPackageManager();
                    HashMap<String, Object> tempHashMap;

                    // On newer platform versions package visibility rules can limit this list to
                    // the packages the app may see.
                    List<PackageInfo> packs = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < packs.size(); i++) {
                        PackageInfo p = packs.get(i);
                        // Matching is done on the package name, not the app label, and is
                        // case-insensitive. For example, com.example.Calculator matches.
                        if (p.packageName.toString().toLowerCase().contains("calculator")) {
                            tempHashMap = new HashMap<>();
                            tempHashMap.put("appName", p.applicationInfo.loadLabel(packageManager));
                            tempHashMap.put("packageName", p.packageName);
                            appList.add(tempHashMap);
                        }
                    }

                    if (appList.size() < 1) {
                        Toast.makeText(getActivity(), "No Calculator found!", Toast.LENGTH_LONG).show();
                        return true;
                    } else {
                        int calculatorAppIndex = 0;
                        // Given the matches x.calculator and com.android.calculator2, index 1 is
                        // chosen. With no "android" match, the first match is used.
                        if (appList.size() > 1) {
                            boolean found = false;
                            // Prefer the first package whose name contains android.
                            for (int i = 0; i < appList.size(); i++) {
                                if (appList.get(i).get("packageName").toString().toLowerCase().contains("android")) {
                                    {
                                        calculatorAppIndex = i;
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            if (!found)
                                calculatorAppIndex = 0;
                        }
                        // getLaunchIntentForPackage returns null for a package without a launcher
                        // activity. In that case nothing starts and no message is shown.
                        Intent calcIntent = packageManager.getLaunchIntentForPackage(appList.get(calculatorAppIndex).get("packageName").toString());
                        if (calcIntent != null)
                            startActivity(calcIntent);
                    }
                }
            }
            return true;
        }

        // History ADD menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_history_add) {
            // Warn the user if the number of records exceeds the limit
            HistoryEntry mHistoryEntry = new HistoryEntry();

            // Copies the current model values into a new entry. The history screen later returns
            // them through onActivityResult() with result 999.
            mHistoryEntry.propertyValue = m.propertyValue;
            mHistoryEntry.downPayment = m.downPayment;
            mHistoryEntry.loanAmount = m.loanAmount;
            mHistoryEntry.interestRate = m.annualRatePercent;
            mHistoryEntry.termLength = m.termLength;
            mHistoryEntry.startDate = m.startDate;
            mHistoryEntry.yearlyPmiPercent = m.yearlyPmiPercent;
            mHistoryEntry.yearlyInsurance = m.yearlyInsurance;
            mHistoryEntry.yearlyPropertyTax = m.yearlyPropertyTax;
            mHistoryEntry.monthlyExpense1 = m.monthlyExpense1;
            mHistoryEntry.monthlyExpense2 = m.monthlyExpense2;
            mHistoryEntry.monthlyExpense3 = m.monthlyExpense3;
            mHistoryEntry.monthlyExpense4 = m.monthlyExpense4;
            mHistoryEntry.monthlyExpense5 = m.monthlyExpense5;
            mHistoryEntry.hasExtra = m.hasBalloon;
            mHistoryEntry.pmiMonthCount = m.pmiMonthCount;
            mHistoryEntry.monthlyPayment = m.monthlyPayment;
            mHistoryEntry.termInYears = m.termInYears;

            // Result 0 and result 1 each show their own timed confirmation. Any other value means
            // the entry was refused because the record limit was reached.
            switch (HistoryRepository.getInstance().insert(mHistoryEntry)) {
                case 0:
                    // added successfully
                    AppUtils.showTimedDialog(getContext(), getString(com.calvalin.android.mortgageloan.R.string.toast_addedHistory));
                    break;
                case 1:
                    // added
                    AppUtils.showTimedDialog(getContext(), getString(com.calvalin.android.mortgageloan.R.string.toast_done));
                    break;
                default:
                    // not added, records exceed the limit.
                    AppUtils.showWarningDialog(getContext(), getString(com.calvalin.android.mortgageloan.R.string.Alert_HistoryLimitExceeded));
                    break;
            }

            return true;
        }
        // History menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_history) {
            // Starts loading an interstitial now so it can be shown when the history screen
            // returns to onActivityResult() with request code 999.
            showInterstitialAd();
            startActivityForResult(new Intent(getActivity(), Menu_history_activity.class), 999);
            return true;
        }

        // Rate app menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_rate_app) {
            // The market scheme opens the store app. If no app can handle it,
            // ActivityNotFoundException switches to the store's web page for the same package.
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags open the store in its own task and keep it out of this app's back stack.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
            }
            return true;
        }
        // About menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_about) {
            // Show about dialog.
            FragmentManager fm = getParentFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // Create and show the dialog.
            Fragment prev = fm.findFragmentByTag("aboutDialog");
            // Removing any previous about dialog in the same transaction keeps at most one
            // instance shown.
            if (prev != null) {
                ft.remove(prev);

            }
            // Add the transaction to the back stack.
            ft.addToBackStack(null);

            DialogFragment newFragment = new AboutDialogFragment();
            // show(ft, tag) commits the transaction. Because of addToBackStack, pressing back pops
            // it and dismisses the dialog.
            newFragment.show(ft, "aboutDialog");

            return true;
        }
        // Remove ads menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_remove_ads) {

            // The purchase prompt is offered only while AppUtils.isCacheStale is true, the same
            // test onResume() uses for ads.
            if (AppUtils.isCacheStale(getActivity()))
                AppUtils.showConfirmDialog(getActivity(),
                        getString(com.calvalin.android.mortgageloan.R.string.menu_remove_ads),
                        getString(com.calvalin.android.mortgageloan.R.string.remove_ads_detail),
                        new RemoveAdsCallback(this, getActivity(), 28));
            else
                AppUtils.showMessageDialog(getActivity(), getString(com.calvalin.android.mortgageloan.R.string.remove_ads_done),
                        getString(com.calvalin.android.mortgageloan.R.string.toast_done));
            return true;
        }
        // Share the app
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_share_app) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getString(com.calvalin.android.mortgageloan.R.string.ShareApp_message));
            intent.setType("text/plain");
            // The share text is sent without a chooser or request code, so its return does not
            // pass through onActivityResult().
            startActivity(intent);
            return true;
        }
        // Settings menu option was selected.
        else if (item.getItemId() == com.calvalin.android.mortgageloan.R.id.menu_settings) {
            // Open the settings screen
            this.startActivity(new Intent(getActivity(), SettingsActivity.class));
            return true;
        }
        // Returning false lets the activity or other fragments handle items this fragment does not
        // recognise.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the tutorial posted from onCreateOptionsMenu() if it is still pending.
        handler.removeCallbacks(popupTutorial);
    }

    // Loads a rewarded ad while ads are enabled
    @Override
    public void onResume() {
        super.onResume();

        // The fragment is attached during onResume, so requireActivity does not throw here.
        FragmentActivity parentActivity = requireActivity();
        // adReady is recomputed on every resume. A false result disables interstitial loading in
        // showInterstitialAd() and showing in onActivityResult().
        if (AppUtils.isCacheStale(parentActivity)) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            // The load is asynchronous. The callback receives adManager, false and the activity,
            // so the ad result reaches this fragment's holder after onResume returns.
            RewardedAd.load(parentActivity,
                    parentActivity.getString(com.calvalin.android.mortgageloan.R.string.admob_rewardedAds_unitID),
                    request, new VideoAdLoadCallback(adManager, false, parentActivity));
            adReady = true;
        } else adReady = false;
    }

    /**
     * Loads an interstitial ad if ads are enabled and none is loaded yet.
     */
    public final void showInterstitialAd() {
        // With ads disabled by onResume() nothing is loaded. The menu actions still continue, just
        // without an ad.
        if (!adReady)
            return;
        if (CallbackAdapter.instance == null) CallbackAdapter.instance = new CallbackAdapter();
        CallbackAdapter manager = CallbackAdapter.instance;
        FragmentActivity activity = getActivity();
        // A null delegate on the shared adapter is the test for having no interstitial yet. It
        // prevents a second load while one is already held.
        if (manager.delegate == null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            InterstitialAd.load(activity,
                    activity.getString(com.calvalin.android.mortgageloan.R.string.admob_interstitial_unitID),
                    request, new AdLoadCallback(manager, activity));
        }
    }

    /**
     * Builds the plain-text body for the email and SMS shares from the same model values as the
     * PDF summary. The additional-costs line is added only when non-zero, and the text has no
     * trailing newline.
     */
    public final String buildShareText() {
        LoanModel m = LoanModel.getInstance();

        Calendar mEndindDateCalendar = Calendar.getInstance();
        mEndindDateCalendar.setTime(m.startDate);
        // The end date is computed as in the PDF. For example, a start in March with termLength 30
        // and termInYears set ends in March thirty years later.
        mEndindDateCalendar.add(m.termInYears ? Calendar.YEAR : Calendar.MONTH, m.termLength);
        Date termEndDate = mEndindDateCalendar.getTime();

        Currency currency = Currency.getInstance(Locale.getDefault());
        String symbol = currency.getSymbol();
        double additionalCosts = getAdditionalMonthlyCosts();

        return getString(com.calvalin.android.mortgageloan.R.string.tvPropertyValue) + ": " + symbol + AppUtils.formatDecimal(m.propertyValue, 200) + "\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvDownPayment) + ": " + symbol + AppUtils.formatDecimal(m.downPayment, 200) + "\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvLoanAmount) + ": " + symbol + AppUtils.formatDecimal(m.loanAmount, 200) + "\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvInterestRate) + ": " + AppUtils.formatDecimal(m.annualRatePercent, 2) + "%\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvPayment) + ": " + symbol + AppUtils.formatDecimal(m.monthlyPayment, 2) + "\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvYears) + ": " + m.termLength + " "
                + getString(m.termInYears ? com.calvalin.android.mortgageloan.R.string.radioBtnYear
                : com.calvalin.android.mortgageloan.R.string.radioBtnMonth) + "\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvStartDate) + ": " + DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(m.startDate) + "\n" +
                getString(com.calvalin.android.mortgageloan.R.string.tvEndDate) + ": " + DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(termEndDate) +
                (additionalCosts != 0.0 ? "\n" + getString(com.calvalin.android.mortgageloan.R.string.tvAdditional) + ": " + symbol + AppUtils.formatDecimal(additionalCosts, 2) : "");
    }

    /**
     * Each intermediate includes the previous one: the monthly property tax, then the insurance,
     * then the PMI. For example, yearlyPropertyTax 1200 and yearlyInsurance 2400 give monthlyTax
     * 100 and withInsurance 300. A propertyValue of 300000 with yearlyPmiPercent 1.2 adds 300, so
     * withPmi is 600 before the five monthly expenses are added.
     */
    public static double getAdditionalMonthlyCosts() {
        LoanModel m = LoanModel.getInstance();
        double monthlyTax = m.yearlyPropertyTax / 12;
        double withInsurance = (m.yearlyInsurance / 12) + monthlyTax;
        // PMI is based on propertyValue, not loanAmount, as a yearly percentage spread over twelve
        // months.
        double withPmi = (m.propertyValue * m.yearlyPmiPercent / 100.0 / 12.0) + withInsurance;
        // The five expenses are already monthly, so they are added without dividing by 12. Using
        // the figures above, with monthlyExpense1 at 50 and the rest at 0, the total is 650.
        double total = withPmi + m.monthlyExpense1 + m.monthlyExpense2 + m.monthlyExpense3 + m.monthlyExpense4 + m.monthlyExpense5;
        return total;
    }
}
