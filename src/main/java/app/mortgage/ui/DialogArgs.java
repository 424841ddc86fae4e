/*
 * An immutable carrier whose three fields are set once; showActivityConfirmDialog hands the same
 * instance to both buttons' DialogClickListener, which tells the buttons apart by its own type
 * number.
 */
package app.mortgage.ui;

import android.app.Activity;

import com.calvalin.android.mortgageloan.MainActivity;

// What the consent dialogs' buttons act on: the dialog (action 0 = we need consent, 1 = close this app?) and the activity.
public final class DialogArgs {
    public final MainActivity mainActivity;
    public final Activity activity;
    public final int action;

    public DialogArgs(MainActivity mainActivity, Activity activity, int action) {
        this.mainActivity = mainActivity;
        this.activity = activity;
        this.action = action;
    }
}
