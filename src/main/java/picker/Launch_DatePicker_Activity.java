/*
 * Passes date as the serializable argument "date", and the target link it sets is what
 * DialogClickListener uses to deliver the picked date.
 */
package picker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.mortgage.ui.DatePickerDialogFragment;

import java.util.Date;

/**
 * Opens the start-date picker on the given date; the picked date comes back to the fragment's
 * onActivityResult with request code 0.
 */
public final class Launch_DatePicker_Activity implements View.OnClickListener {
    public final Fragment fragment;
    public final Date date;

    public Launch_DatePicker_Activity(Fragment fragment, int kind, Date date) {
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialogFragment picker = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        picker.setArguments(args);
        picker.setTargetFragment(fragment, 0);
        // The tag "datePicker" names the dialog in the parent fragment manager.
        picker.show(fragment.getParentFragmentManager(), "datePicker");
    }
}
