/*
 * Exercises every options-menu item of the main pages on a started MainActivity under Robolectric.
 * The select helper rebuilds the menu through the activity's panel callbacks, asserts the item is
 * visible and then selects it, so each check takes the same path a real tap does. Items that
 * change a stored setting finish the activity and start it again, so restarted checks that and
 * swaps in the new activity before the next selection. Other items are checked by the intent they
 * start, the preferences they write, or the dialog or toast they show.
 */
package app.mortgage.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvalin.android.mortgageloan.AppTestSupport;
import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;
import com.calvalin.android.mortgageloan.SettingsActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The options menu of the pages (MortgageFragment), selected on a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MortgageFragmentMenuTest {

    @Before
    public void setUp() {
        // Resets the shared LoanModel so that values changed by one test never reach the next.
        AppTestSupport.freshModel();
    }

    /** Builds the options menu as the activity does, checks the item is shown and selects it. */
    private static void select(MainActivity activity, int id) {
        MenuBuilder menu = new MenuBuilder(activity);
        // Creating the panel menu and then preparing it lets the activity's prepare step set item
        // visibility before the assertion reads it.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem item = menu.findItem(id);
        assertTrue(item.isVisible());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        // Runs the work that the selection posted, such as a restart, a dialog or a started
        // intent.
        shadowOf(getMainLooper()).idle();
    }

    /** The activity finished and started itself again; returns the new one. */
    private static MainActivity restarted(MainActivity activity) {
        assertTrue(activity.isFinishing());
        // Robolectric records a started intent instead of launching it, so the next started
        // activity names MainActivity whenever the item restarted the app.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A new activity is started through the support code, because the old one is only marked
        // as finishing.
        return AppTestSupport.start().get();
    }

    private static Class<?> firstPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass();
    }

    private static Intent sent(MainActivity activity, String action) {
        // Consumes the next recorded intent. Each call takes one intent from the queue, so calls
        // must follow the order of the selections.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void eachMenuItemDoesItsJob() throws Exception {
        AppTestSupport.seenTutorial("Off");
        MainActivity activity = AppTestSupport.start().get();

        // Reverse calculation starts on, so the first selection stores "Off" and the second stores
        // "On", each followed by a restart.
        select(activity, R.id.menu_reverse_calculate);
        assertEquals("Off", AppTestSupport.prefs().getString("key_Reverse_Calculate", null));
        activity = restarted(activity);
        select(activity, R.id.menu_reverse_calculate);
        assertEquals("On", AppTestSupport.prefs().getString("key_Reverse_Calculate", null));
        activity = restarted(activity);

        // Switching the screen stores "On", and after the restart the first page is the simplified
        // one.
        select(activity, R.id.menu_switchscreen);
        assertEquals("On", AppTestSupport.prefs().getString("key_SimplifiedScreen", null));
        activity = restarted(activity);
        assertEquals(SimplifiedLoanFragment.class, firstPage(activity));

        LoanModel m = LoanModel.getInstance();
        m.loanAmount = 5;
        m.termLength = 7;
        m.termInYears = false;
        // Reset restores the defaults of a 100,000 loan over 25 years in the year unit.
        select(activity, R.id.menu_reset_values);
        assertEquals(100000, m.loanAmount, 0);
        assertEquals(25, m.termLength);
        assertTrue(m.termInYears);
        activity = restarted(activity);
        // The rater counted down to 1 (the 3rd selection stores nothing) and waits two days from the first one.
        android.content.SharedPreferences rater = activity.getSharedPreferences("applicationrater", 0);
        assertEquals(1, rater.getLong("apprater_launchcounts", 3));
        // 86,400,000 ms is one day, so the stored start time must lie more than a day ahead.
        assertTrue(rater.getLong("datetime_to_start", 0) > System.currentTimeMillis() + 86400000L);

        // E-mail report: an old PDF is removed first; the host has no PdfDocument, so it stops at the first page.
        File pdf = new File(activity.getCacheDir(), "MortgageLoan.pdf");
        assertTrue(pdf.createNewFile());
        final MainActivity host = activity;
        IllegalStateException closed = assertThrows(IllegalStateException.class,
                () -> select(host, R.id.menu_email_report));
        assertEquals("document is closed!", closed.getMessage());
        assertFalse(pdf.exists());
        // The report file is shared through a FileProvider URI built from its path under the cache
        // folder.
        assertEquals("content://com.calvalin.android.mortgageloan/cache/MortgageLoan.pdf",
                FileProvider.getUriForFile(activity, "com.calvalin.android.mortgageloan", pdf).toString());

        select(activity, R.id.menu_send_sms);
        Intent sms = sent(activity, Intent.ACTION_SEND);
        assertEquals("text/plain", sms.getType());
        String text = sms.getStringExtra(Intent.EXTRA_TEXT);
        // The SMS text holds each label from the app's strings, followed by the dollar amount and
        // a newline.
        assertTrue(text.contains(activity.getString(R.string.tvLoanAmount) + ": $100,000\n"));
        assertTrue(text.contains(activity.getString(R.string.tvPayment) + ": $474.21\n"));

        select(activity, R.id.menu_share_app);
        assertEquals(activity.getString(R.string.ShareApp_message),
                sent(activity, Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT));

        select(activity, R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(activity, R.id.menu_calculator);
        // The calculator is reached through a main intent carrying the calculator app category.
        assertTrue(sent(activity, Intent.ACTION_MAIN).hasCategory(Intent.CATEGORY_APP_CALCULATOR));

        select(activity, R.id.menu_rate_app);
        assertEquals("market://details?id=com.calvalin.android.mortgageloan",
                sent(activity, Intent.ACTION_VIEW).getDataString());

        select(activity, R.id.menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The version line joins the version label string and the version name with a space.
        assertEquals(activity.getString(R.string.about_version) + " 1.6.12",
                ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        TextView privacy = about.findViewById(R.id.tvPrivacy);
        privacy.performClick();
        Uri link = sent(activity, Intent.ACTION_VIEW).getData();
        assertTrue(link.getScheme().startsWith("http"));
        // The privacy link opens a view intent whose URI is the link text itself.
        assertEquals(privacy.getText().toString(), link.toString());
        TextView contact = about.findViewById(R.id.tvContact);
        contact.performClick();
        Intent mail = sent(activity, Intent.ACTION_SENDTO);
        assertEquals("mailto:", mail.getDataString());
        // The contact text is passed as the single EMAIL extra of a mailto send intent.
        assertEquals(contact.getText().toString(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(contact.getText().toString().contains("@"));
        // Tapping the OK text dismisses the dialog once the looper runs.
        about.findViewById(R.id.tvOKDismiss).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(about.isShowing());
    }

    /** Without a handler: the calculator says none was found, the store page falls back to the web. */
    @Test
    public void menuFallsBackWhenNoAppAnswers() {
        AppTestSupport.seenTutorial("Off");
        MainActivity activity = AppTestSupport.start().get();
        // With checkActivities on, Robolectric only starts an activity that some registered
        // component resolves and throws otherwise. That leaves the app's fallback paths as the
        // only way through.
        shadowOf(activity.getApplication()).checkActivities(true);
        // A browser activity registered for http view intents lets the web fallback resolve, while
        // the store intent does not.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);

        select(activity, R.id.menu_calculator);
        // When no calculator resolves, a toast says so and no intent is recorded.
        assertEquals("No Calculator found!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        select(activity, R.id.menu_rate_app);
        assertEquals("http://play.google.com/store/apps/details?id=com.calvalin.android.mortgageloan",
                sent(activity, Intent.ACTION_VIEW).getDataString());
    }

    /** The stored screen mode decides the pages after a restart; nothing stored yet means simplified. */
    @Test
    public void screenModeHoldsAcrossRestarts() {
        // Only the tutorial preference is set and the screen mode is left unstored, so the first
        // page shows the default for an unstored mode.
        AppTestSupport.prefs().edit().putInt("PopUpTutorialPref", 1).commit();
        MainActivity activity = AppTestSupport.start().get();
        assertEquals(SimplifiedLoanFragment.class, firstPage(activity));

        select(activity, R.id.menu_switchscreen);
        // From the simplified default the switch stores "Off", and after the restart the form is
        // page 0.
        assertEquals("Off", AppTestSupport.prefs().getString("key_SimplifiedScreen", null));
        activity = restarted(activity);
        assertEquals(LoanFormFragment.class, firstPage(activity));
    }
}
