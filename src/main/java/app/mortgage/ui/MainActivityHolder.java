package app.mortgage.ui;

import com.calvalin.android.mortgageloan.MainActivity;

// Holds a reference to the main activity
public final class MainActivityHolder {
    /**
     * A strong reference, so anything keeping this holder also keeps the activity reachable.
     */
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
