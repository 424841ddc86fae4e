/*
 * Tests of MainActivity's behaviour around the loan pages: the first-start tutorial, which dims
 * the screen and blocks touches until its popup is tapped; the back key; the crash handler
 * installed at start; and the app-rater dialog opened from the settings menu. The rater's
 * countdown and next prompt time are read from the activity's own preferences file. The helpers
 * below drive the dialog and check how far each button moves the next prompt. Times are compared
 * with the wall clock within one second, since the app reads that clock as well.
 */
package com.calvalin.android.mortgageloan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.mortgage.ui.AppRaterDialogFragment;
import app.mortgage.ui.CrashHandler;
import app.mortgage.ui.SimplifiedLoanFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/** First start and tutorial, back key, crash handler, app rater. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTutorialTest {
    /**
     * Set by each test that uses the rater helpers, which read it.
     */
    private MainActivity activity;
    /**
     * The rater's preferences file, which holds the launch countdown and the next prompt time.
     */
    private SharedPreferences rater;

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
    }

    private int dim(MainActivity a) {
        // The dimming is the foreground's alpha: 128 while the tutorial blocks the screen, and 0
        // once it is dismissed.
        return ((ConstraintLayout) a.findViewById(R.id.mainactivityConstraintLayout)).getForeground().getAlpha();
    }

    @Test
    public void firstStartShowsTheLockPopupOnceBlockingTouchesTillDismissed() {
        // No preferences are stored first, so this is a first start: the theme, the simplified
        // first page and the tutorial all come from the defaults.
        activity = AppTestSupport.start().visible().get();
        assertEquals(R.style.Theme2Dark_style, (int) ReflectionHelpers.callInstanceMethod(activity, "getThemeResId"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof SimplifiedLoanFragment);
        assertEquals(128, dim(activity));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // While the tutorial is up, dispatchTouchEvent returns false and the touch goes no
        // further.
        assertFalse(activity.dispatchTouchEvent(touch));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertNull(app.getLatestPopupWindow());
        // The popup is posted with a delay: none exists until the main looper has run for a
        // second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow popup = app.getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView text = (TextView) popup.getContentView();
        assertEquals(activity.getString(R.string.PopupHelp_LockButton), text.getText().toString());

        // Tapping the popup text dismisses it, lifts the dimming and stores the tutorial as seen.
        text.performClick();
        assertFalse(popup.isShowing());
        assertEquals(0, dim(activity));
        assertEquals(1, AppTestSupport.prefs().getInt("PopUpTutorialPref", 0));
        activity.dispatchTouchEvent(touch);
        assertFalse(activity.splashVisible);

        // A second start reads the stored preference and shows no new popup: the latest popup is
        // still the first one, and the screen is not dimmed.
        MainActivity next = AppTestSupport.start().visible().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(popup, app.getLatestPopupWindow());
        assertEquals(0, dim(next));
    }

    @Test
    public void backGoesToTheFirstPageThenLeaves() {
        AppTestSupport.seenTutorial("Off");
        activity = AppTestSupport.start().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // A back press from any other page returns to page 0; only a back press on page 0 finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crashHandlerHandsOnToThePreviousHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // A recording handler is installed before start, so the CrashHandler that start installs
        // has it as the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            AppTestSupport.seenTutorial("Off");
            AppTestSupport.start();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof CrashHandler);
            RuntimeException crash = new RuntimeException();
            installed.uncaughtException(Thread.currentThread(), crash);
            // The exception is passed on unchanged and exactly once.
            assertEquals(List.of(crash), handedOn);
        } finally {
            // Restores the JVM-wide handler so later tests run with the original one.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    private AppRaterDialogFragment select() {
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        shadowOf(getMainLooper()).idle();
        // Returns null when the menu click shows no dialog, which is how the countdown is
        // observed.
        return (AppRaterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("apprater_tag");
    }

    private void timeHasCome() { // the app reads the wall clock
        // One millisecond in the past, so the next check finds the prompt time reached.
        rater.edit().putLong("datetime_to_start", System.currentTimeMillis() - 1).commit();
    }

    /** The dialog closes and the prompt is postponed by the days given (0 = unchanged). */
    private void press(AppRaterDialogFragment dialog, int button, long days) {
        // The expected time is taken before the click, and the 1000 ms tolerance below covers the
        // delay.
        long start = days == 0 ? rater.getLong("datetime_to_start", 0)
                : System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days);
        dialog.requireView().findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("apprater_tag"));
        assertEquals(start, rater.getLong("datetime_to_start", 0), 1000);
        // Each press leaves the countdown at 1.
        assertEquals(1, rater.getLong("apprater_launchcounts", 0));
    }

    private AppRaterDialogFragment rate(int stars) {
        timeHasCome();
        AppRaterDialogFragment dialog = select();
        View view = dialog.requireView();
        RatingBar bar = view.findViewById(R.id.rateapp_ratingBar);
        // Setting one star below and then pressing right raises the rating through a key event, so
        // the change goes through the bar's own handling.
        bar.setRating(stars - 1);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(stars + " / 5", ((TextView) view.findViewById(R.id.rateapp_numberOfstars)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rateapp_submit).getVisibility());
        return dialog;
    }

    @Test
    public void raterCountsDownShowsAfterTwoDaysAndPostpones() {
        AppTestSupport.seenTutorial("Off");
        activity = AppTestSupport.start().get();
        rater = activity.getSharedPreferences("applicationrater", 0);
        // The first selection shows no dialog. It stores a countdown of 2 and a prompt time two
        // days ahead.
        assertNull(select());
        assertEquals(2, rater.getLong("apprater_launchcounts", 3));
        assertEquals(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), rater.getLong("datetime_to_start", 0), 1000);
        assertNull(select());
        assertEquals(1, rater.getLong("apprater_launchcounts", 3));
        // With the countdown at 1 but the prompt time still ahead, no dialog appears.
        assertNull(select());
        timeHasCome();
        // Later postpones the prompt by 2 days, cancel by 1 day, and submitting a 2-star rating by
        // 90 days.
        press(select(), R.id.rateapp_later, 2);
        timeHasCome();
        press(select(), R.id.rateapp_cancel, 1);
        press(rate(2), R.id.rateapp_submit, 90);

        AppRaterDialogFragment dialog = rate(4);
        Uri store = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Main";
        // A resolver for the store's view intent is registered so that the 4-star submit can start
        // it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), storeApp);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        press(dialog, R.id.rateapp_submit, 365);
        // A 4-star submit postpones the prompt by 365 days and opens the store page for this
        // package.
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());

        dialog = rate(5);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network, a 5-star submit leaves the prompt time as it was and starts
        // nothing.
        press(dialog, R.id.rateapp_submit, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
