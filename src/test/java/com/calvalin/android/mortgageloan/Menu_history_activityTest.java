/*
 * Tests of the loan history. Loans are added from MainActivity's menu into the HistoryRepository
 * singleton, listed in Menu_history_activity, and loaded back into LoanModel; they are saved when
 * MainActivity stops and read again at the next start. The history screen's selection states, its
 * delete and edit menu items, drag reordering and the repository's size limit are also checked.
 * setUp resets the singletons and stores form mode with the tutorial seen, so each MainActivity
 * starts without the tutorial. fields and record compare models and entries by reflection rather
 * than field by field.
 */
package com.calvalin.android.mortgageloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.mortgage.ui.EditHistoryDescriptionDialogFragment;
import app.mortgage.ui.HistoryEntry;
import app.mortgage.ui.HistoryViewHolder;
import app.mortgage.ui.LoanModel;
import app.mortgage.ui.MenuHistoryTask;

import history.HistoryRepository;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class Menu_history_activityTest {

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
        AppTestSupport.seenTutorial("Off");
    }

    private static List<HistoryEntry> store() {
        // The live list inside the repository singleton, so changes made here are seen by the
        // activities.
        return HistoryRepository.getInstance().entries;
    }

    /** Puts a loan into LoanModel; every field differs with k. */
    private static void enterLoan(int k, boolean years) {
        LoanModel m = LoanModel.getInstance();
        // k of 1 and 2 give two loans that differ in every field, and only k = 1 has a balloon.
        m.propertyValue = 200000 + k; m.downPayment = 40000 + k; m.loanAmount = 160000; m.monthlyPayment = 927 + k;
        m.annualRatePercent = 3.5 + k; m.termLength = years ? 20 + k : 240 + k; m.termInYears = years;
        // Each step of k moves the start date by 40 days, so two loans fall on different calendar
        // days.
        m.startDate = new Date(1500000000000L + k * 86400000L * 40); m.yearlyPmiPercent = 0.5 + k;
        m.yearlyInsurance = 1200 + k; m.yearlyPropertyTax = 2400 + k; m.monthlyExpense1 = 10 + k; m.monthlyExpense2 = 20 + k; m.monthlyExpense3 = 30 + k;
        m.monthlyExpense4 = 40 + k; m.monthlyExpense5 = 50 + k; m.hasBalloon = k == 1; m.pmiMonthCount = 60 + k;
    }

    /** The public fields of a model or an entry but the named ones. */
    private static List<Object> fields(Object o, String... skip) throws IllegalAccessException {
        List<Object> values = new ArrayList<>();
        // getFields returns public fields, inherited ones included. Static ones are left out so
        // that only per-object values are compared.
        for (Field f : o.getClass().getFields())
            if (!Modifier.isStatic(f.getModifiers()) && !Arrays.asList(skip).contains(f.getName()))
                values.add(f.get(o));
        return values;
    }

    /** What the record file keeps of an entry, the start date by its calendar day. */
    private static List<Object> record(HistoryEntry e) throws IllegalAccessException {
        List<Object> values = fields(e, "hasExtra", "startDate");
        // The start date is compared as its yyyy-MM-dd day, so a round trip through the file only
        // needs to keep the day; hasExtra is not compared.
        values.add(new SimpleDateFormat("yyyy-MM-dd").format(e.startDate));
        return values;
    }

    private static String lastMessage() {
        idle();
        // Reads the message text of the latest dialog after 50 ms of main-looper time, so a
        // pending dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static MainActivity addLoans(MainActivity activity, int... ks) {
        for (int k : ks) {
            // Odd k stores the term in years, even k in months.
            enterLoan(k, k % 2 == 1);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_history_add));
            // Each add confirms with the toast_addedHistory message.
            assertEquals(activity.getString(R.string.toast_addedHistory), lastMessage());
        }
        return activity;
    }

    private static Menu_history_activity openHistory(Intent intent) {
        Menu_history_activity history = Robolectric.buildActivity(Menu_history_activity.class, intent)
                .setup().visible().get();
        idle();
        return history;
    }

    @Test
    public void addsTwoLoansAndLoadsOneBack() throws Exception {
        enterLoan(1, true);
        // Snapshot of loan 1, the entry that is later loaded back; the two skipped fields are left
        // out of both comparisons.
        List<Object> first = fields(LoanModel.getInstance(), "nextInterstitialTime", "simplifiedScreen");
        // After loans 1 and 2 are added, the model holds loan 2, so a match at the end shows that
        // the entry was loaded.
        MainActivity main = addLoans(AppTestSupport.start().get(), 1, 2);
        assertEquals(2, store().size());

        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_history));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Menu_history_activity.class.getName(), intent.getComponent().getClassName());
        Menu_history_activity history = openHistory(intent);
        RecyclerView list = history.findViewById(R.id.histRecyclerView);
        assertEquals(2, list.getChildCount());
        HistoryViewHolder row = (HistoryViewHolder) list.getChildViewHolder(list.getChildAt(0));
        // Row 0 is the first entry added, numbered from 1.
        assertEquals("# 1", row.counter.getText().toString());
        assertEquals(store().get(0).description, row.description.getText().toString());

        row.itemView.performClick();
        assertTrue(history.isFinishing());
        // Tapping a row finishes the history screen with result code 999.
        assertEquals(999, shadowOf(history).getResultCode());
        // receiveResult delivers that result to main as the answer to the intent it started. main
        // then finishes and starts a new MainActivity.
        shadowOf(main).receiveResult(intent, 999, null);
        idle();
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Settling runs the restarted activity's start-up work, after which the model must equal
        // loan 1's snapshot.
        AppTestSupport.settle(Robolectric.buildActivity(MainActivity.class, restart).setup().get());
        assertEquals(first, fields(LoanModel.getInstance(), "nextInterstitialTime", "simplifiedScreen"));
    }

    @Test
    public void historySurvivesStopAndRestart() throws Exception {
        ActivityController<MainActivity> controller = AppTestSupport.start();
        addLoans(controller.get(), 1, 2);
        // A description padded to 60 characters, the width the edit dialog stores, must come back
        // unchanged.
        store().get(1).description = String.format("%-60s", "Second");
        List<Object> before = Arrays.asList(record(store().get(0)), record(store().get(1)));
        // Stopping MainActivity saves the history, which sets saved.
        controller.pause().stop();
        assertTrue(HistoryRepository.getInstance().saved);

        // kind 7 reads the file only into an empty store, as at a real start of the process
        store().clear();
        HistoryRepository.getInstance().saved = false;
        // The new start reads both entries back in order and marks the store as saved.
        AppTestSupport.start();
        assertEquals(before, Arrays.asList(record(store().get(0)), record(store().get(1))));
        assertTrue(HistoryRepository.getInstance().saved);
    }

    @Test
    public void selectsDeletesEditsAndReorders() {
        // The entries are built directly in the store, each with a description padded to 60
        // characters; no MainActivity is started.
        for (int k = 1; k <= 3; k++) {
            store().add(new HistoryEntry());
            store().get(k - 1).description = String.format("%-60s", "Loan " + k);
        }
        Menu_history_activity history = openHistory(null);
        RecyclerView list = history.findViewById(R.id.histRecyclerView);

        shadowOf(history).clickMenuItem(R.id.menu_history_select_all);
        // selectionStates holds one flag per row, in list order.
        assertEquals(Arrays.asList(true, true, true), history.selectionStates);
        assertTrue(history.deleteMenuItem.isEnabled());
        // The edit item stays disabled while more than one row is ticked; it is enabled below only
        // when a single row is ticked.
        assertFalse(history.editMenuItem.isEnabled());
        shadowOf(history).clickMenuItem(R.id.menu_history_unselect_all);
        assertEquals(Arrays.asList(false, false, false), history.selectionStates);
        assertFalse(history.deleteMenuItem.isEnabled());

        // drag the ticked third row to the top: the entry and its selection state move together
        HistoryEntry third = store().get(2);
        holder(list, 2).deleteCheckBox.performClick();
        // onMove is called directly, as a completed drag from position 2 to 0 would call it.
        new MenuHistoryTask(history).onMove(list, holder(list, 2), holder(list, 0));
        idle();
        assertEquals(third, store().get(0));
        assertEquals(Arrays.asList(true, false, false), history.selectionStates);

        // with a second row ticked, delete both after the confirmation
        holder(list, 1).deleteCheckBox.performClick();
        assertTrue(history.deleteMenuItem.isEnabled());
        assertFalse(history.editMenuItem.isEnabled());
        // saved is set first so the delete can be seen to clear it, marking the store as needing a
        // save.
        HistoryRepository.getInstance().saved = true;
        shadowOf(history).clickMenuItem(R.id.menu_history_del);
        idle();
        // Nothing is removed until the confirmation's positive button is pressed.
        assertEquals(3, store().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, store().size());
        // Loan 3 (moved to the top and ticked) and Loan 1 (ticked) are both deleted, leaving Loan
        // 2.
        assertEquals("Loan 2", store().get(0).description.trim());
        assertFalse(HistoryRepository.getInstance().saved);

        // tick the last row and edit its description
        holder(list, 0).deleteCheckBox.performClick();
        assertTrue(history.editMenuItem.isEnabled());
        shadowOf(history).clickMenuItem(R.id.menu_edit_description);
        idle();
        EditHistoryDescriptionDialogFragment edit = (EditHistoryDescriptionDialogFragment)
                history.getSupportFragmentManager().findFragmentByTag("haha");
        // The dialog shows the description with its padding trimmed.
        assertEquals("Loan 2", edit.descriptionView.getText().toString());
        edit.descriptionView.setText(" Home ");
        edit.requireView().findViewById(R.id.buttonOK).performClick();
        idle();
        // The edited text is trimmed and padded back to 60 characters, and the selection is
        // cleared.
        assertEquals(String.format("%-60s", "Home"), store().get(0).description);
        assertEquals(Arrays.asList(false), history.selectionStates);
        assertFalse(history.editMenuItem.isEnabled());
    }

    private static HistoryViewHolder holder(RecyclerView list, int position) {
        // Idling first lets pending changes be laid out, so the holder at that position is
        // current.
        idle();
        return (HistoryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void refusesLoansPastTheHistoryLimit() {
        // The store is filled to one below the limit, so the first add fills it exactly.
        for (int i = 0; i < HistoryRepository.LIMIT - 1; i++)
            store().add(new HistoryEntry());
        MainActivity main = AppTestSupport.start().get();
        shadowOf(main).clickMenuItem(R.id.menu_history_add);
        // The add that reaches the limit confirms with toast_done.
        assertEquals(main.getString(R.string.toast_done), lastMessage());
        assertEquals(HistoryRepository.LIMIT, store().size());
        shadowOf(main).clickMenuItem(R.id.menu_history_add);
        // An add past the limit is refused with the limit alert, and the store keeps LIMIT
        // entries.
        assertEquals(main.getString(R.string.Alert_HistoryLimitExceeded), lastMessage());
        assertEquals(HistoryRepository.LIMIT, store().size());
    }
}
