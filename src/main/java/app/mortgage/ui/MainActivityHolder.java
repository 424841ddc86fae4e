package app.mortgage.ui;

import com.calvalin.android.mortgageloan.MainActivity;

import app.consent.AppLifecycleTask;

// Holds a reference to the main activity
public final class MainActivityHolder implements Runnable {
    /**
     * A strong reference, so anything keeping this holder also keeps the activity reachable.
     */
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    // The consent info update's listener: kind 0 then shows the consent dialog or starts the ads.
    @Override
    public void run() {
        new AppLifecycleTask(0, this).run();
    }
}
