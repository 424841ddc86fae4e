/*
 * Robolectric tests of the settings screen: the PMI percent preference is edited through its
 * dialog and stored, values out of range or not numeric are refused with a warning, and choosing
 * another theme makes the calculator restart in that theme. Each test starts from the state setUp
 * prepares through AppTestSupport. Each test finds the SettingsFragment that SettingsActivity puts
 * in android.R.id.content. After every UI action the test drains the main looper, so that queued
 * work such as showing a dialog runs before the asserts.
 */
package com.calvalin.android.mortgageloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
        AppTestSupport.seenTutorial("Off");
    }

    /**
     * Gives null until SettingsActivity has committed its fragment, so call it only after the
     * activity has been set up.
     */
    private static SettingsActivity.SettingsFragment fragment(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    /**
     * In Robolectric's default paused looper mode, tasks posted to the main thread stay queued
     * until this runs them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesThePmiPercentEnteredOnTheSettingsScreen() {
        MainActivity main = AppTestSupport.start().get();
        // Goes through the menu so that SettingsActivity is built from the intent MainActivity
        // really sends.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent)
                .setup();
        SettingsActivity.SettingsFragment settings = fragment(controller.get());
        String summary = settings.getString(R.string.settings_pmi_summary);
        EditTextPreference pmi = settings.findPreference("key_PMI_percent");
        // The summary is the current value followed by the settings_pmi_summary text, so "20" here
        // is the starting value.
        assertEquals("20" + summary, pmi.getSummary().toString());

        // The preference dialog opens through a fragment transaction, so idle() must run before
        // the DialogFragment can be found under the androidx.preference tag.
        pmi.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(" 15 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15" + summary, pmi.getSummary().toString());
        controller.pause().stop();
        assertEquals("15", AppTestSupport.prefs().getString("key_PMI_percent", null));
    }

    @Test
    public void pmiPercentMustBeAboveZeroAndAtMostHundred() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        EditTextPreference pmi = fragment(activity).findPreference("key_PMI_percent");
        String summary = activity.getString(R.string.settings_pmi_summary);
        // One refused value per rule: 0 is not above zero, 150 is above a hundred, and abc is not
        // a number.
        for (String refused : new String[] {"0", "150", "abc"}) {
            // Clearing the shadow state makes getLatestDialog return the warning for this value,
            // not one left over from the previous pass.
            ShadowDialog.reset();
            // callChangeListener only asks the change listener, and false means the value is
            // rejected.
            assertFalse(refused, pmi.callChangeListener(refused));
            idle();
            AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.Alert_Invalid_range),
                    ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
            // After each refusal, the text and the summary must still show the starting value 20.
            assertEquals("20", pmi.getText());
            assertEquals("20" + summary, pmi.getSummary().toString());
        }
        // callChangeListener by itself saves nothing, so the stored "100" and the new summary show
        // that the listener writes the value itself; 100 is the inclusive upper bound.
        assertTrue(pmi.callChangeListener("100"));
        assertEquals("100", AppTestSupport.prefs().getString("key_PMI_percent", null));
        assertEquals("100" + summary, pmi.getSummary().toString());
    }

    @Test
    public void anotherThemeRestartsTheCalculatorInIt() {
        ActivityController<MainActivity> controller = AppTestSupport.start();
        // MainActivity is paused while the settings screen is in front, as when the screen is
        // opened from the menu.
        controller.pause();
        ListPreference theme = fragment(Robolectric.setupActivity(SettingsActivity.class)).findPreference("key_theme");
        assertTrue(theme.callChangeListener("Theme_3"));
        // callChangeListener does not store the choice, so setValue saves Theme_3 the way a choice
        // in the list dialog would.
        theme.setValue("Theme_3");
        // On resume, MainActivity sees the changed theme, finishes itself and starts a new
        // MainActivity.
        controller.resume();
        assertTrue(controller.get().isFinishing());
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The new instance must not finish, which shows it takes the stored theme instead of
        // restarting again.
        assertFalse(restarted.isFinishing());
        TypedValue color = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, color, true);
        // 0xFF2E7D32 is the colorPrimary that Theme_3 is expected to resolve to.
        assertEquals(0xFF2E7D32, color.data);
    }
}
