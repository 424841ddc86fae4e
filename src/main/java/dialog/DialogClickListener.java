/*
 * On OK, reads the picker of DatePickerDialogFragment and delivers the date to its target fragment
 * through onActivityResult, with the request code that Launch_DatePicker_Activity set.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import app.mortgage.ui.DatePickerDialogFragment;

import java.util.Calendar;

/**
 * Kind 4: OK of the start-date picker; hands the picked date to the picker's target fragment.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DatePickerDialogFragment fragment;

    public DialogClickListener(int kind, DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance starts at now and set changes only year, month and day, so the time
        // of day stays the current one; the picker's month is zero-based like Calendar's.
        cal.set(fragment.datePicker.getYear(), fragment.datePicker.getMonth(), fragment.datePicker.getDayOfMonth());
        Intent data = new Intent().putExtra("com.lkwcompany.mortgageloan.date", cal.getTime());
        // The target fragment must be set, or getTargetFragment is null and this throws.
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
    }
}
