package app.mortgage.ui;

import com.calvalin.android.mortgageloan.Menu_history_activity;

public final class MenuHistoryTask extends recycler.TouchCallback {


    public final Menu_history_activity activity;

    /**
     * Swipe directions are zero, so only the drag directions set here are nonzero.
     */
    public MenuHistoryTask(Menu_history_activity menu_history_activity) {
        this.activity = menu_history_activity;
        this.maxScrollSpeed = -1;
        this.defaultSwipeDirs = 0;
        this.defaultDragDirs = 0x33;
    }
}
