/*
 * Builds an alert dialog with a date picker preset to the Date passed under "date", titled with
 * the start-date string, whose OK button goes to a DialogClickListener given 4 and this fragment.
 */
package app.mortgage.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.calvalin.android.mortgageloan.R;

import dialog.DialogClickListener;
import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 * Datepicker dialog called to choose date.
 * </pre>
 */

public class DatePickerDialogFragment extends DialogFragment {

    public static final int NO_VALUE = 0;
    /**
     * Kept in a public field so that code holding this fragment can reach the picker after the
     * dialog is built.
     */
    public DatePicker datePicker;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold a Date under "date"; requireArguments throws when no arguments
        // were set.
        Date passedDate = (Date) requireArguments().getSerializable("date");
        Calendar cal = Calendar.getInstance();
        cal.setTime(passedDate);
        int d1 = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, as DatePicker.init expects, so the value passes through
        // unchanged; for example, March is 2.
        int m1 = cal.get(Calendar.MONTH);
        int d2 = cal.get(Calendar.DAY_OF_MONTH);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        // Inflated without a parent because the alert dialog supplies the container through
        // setView.
        View myDatePicker = inflater.inflate(R.layout.datepicker_layout, null);
        datePicker = myDatePicker.findViewById(R.id.dialog_date_picker);
        // With a null listener there is no change callback; the selection is only read from the
        // picker itself.
        datePicker.init(d1, m1, d2, null); // show the passed date

        AlertDialog.Builder dateBuilder = new AlertDialog.Builder(requireActivity());
        dateBuilder.setView(myDatePicker);
        dateBuilder.setTitle(R.string.tvStartDate);

        DialogInterface.OnClickListener positiveButtonListener = new DialogClickListener(4, this);

        dateBuilder.setPositiveButton(android.R.string.ok, positiveButtonListener);

        return dateBuilder.create();
    }
}
