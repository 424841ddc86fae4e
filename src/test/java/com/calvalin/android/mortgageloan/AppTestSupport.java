/*
 * Shared setup for the Robolectric tests: stored preferences, a reset of the singletons that
 * outlive a test, and a started MainActivity whose background start-up work is drained before the
 * test goes on. start() runs the activity through its full setup and then calls settle, so tests
 * see the state after that work has finished.
 */
package com.calvalin.android.mortgageloan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.mortgage.ui.LoanModel;
import history.HistoryRepository;
import prefs.PrefsHelper;

/** Shared start-up steps of the tests: stored preferences, a started MainActivity, its start-up work run. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return PrefsHelper.getDefaultPreferences(context);
    }

    /** Tutorial seen, and the screen mode given ("On" = simplified, "Off" = form). */
    public static void seenTutorial(String simplifiedScreen) {
        // commit writes synchronously, so the values are stored before the activity that reads
        // them is built.
        prefs().edit().putInt("PopUpTutorialPref", 1).putString("key_SimplifiedScreen", simplifiedScreen).commit();
    }

    /** Resets the process-wide singletons that survive between Robolectric tests. */
    public static void freshModel() {
        LoanModel.getInstance().reset();
        HistoryRepository.getInstance().entries.clear();
        // saved is cleared along with the entries, so a test can check whether later actions set
        // it.
        HistoryRepository.getInstance().saved = false;
    }

    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(controller.get());
        return controller;
    }

    /** Runs the start-up work that MainActivity hands to its executor and then to the main thread. */
    public static void settle(MainActivity activity) {
        // Several rounds cover work that the main thread hands back to the executor after the
        // first round.
        for (int i = 0; i < 3; i++) {
            try {
                // This blocks until an empty task, submitted after the start-up tasks, has run.
                // Idling the main looper then runs whatever those tasks posted back.
                activity.executor.submit(() -> { }).get();
            } catch (Exception e) {
                // A failed or interrupted wait fails the test.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
