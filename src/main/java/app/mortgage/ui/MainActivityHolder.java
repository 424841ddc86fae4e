package app.mortgage.ui;

import com.calvalin.android.mortgageloan.MainActivity;

import app.consent.AppLifecycleTask;

// Holds a reference to the main activity
public final class MainActivityHolder {
    /**
     * A strong reference, so anything keeping this holder also keeps the activity reachable.
     */
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    // The consent info update's listener: kind 0 then shows the consent dialog or starts the ads.
    public void onConsentInfoUpdated() {
        new AppLifecycleTask(0, this).run();
    }
}
