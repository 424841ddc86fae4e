/*
 * Dialog for editing a history record's description. onViewCreated reads the description and the
 * record number from the arguments, fills the text field with the trimmed description and forces
 * the soft keyboard open. It sends OK and Cancel clicks to ClickDispatcher instances bound to this
 * fragment.
 */
package app.mortgage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvalin.android.mortgageloan.R;

import app.ui.ClickDispatcher;

/**
 * Dialog for editing the description of a saved history record.
 */
public class EditHistoryDescriptionDialogFragment extends DialogFragment {

    public String description;
    public int recordNumber;
    public TextView descriptionView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no attach flag, the view is attached to container whenever container is non-null.
        return inflater.inflate(R.layout.edit_history_description_dialog_layout, container);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The description must be present, because trim is called on it; a missing record number
        // reads as 0.
        description = requireArguments().getString("histDescription_string");
        recordNumber = requireArguments().getInt("history_record_number");
        // Kept in a field so the click handling bound to this fragment can read the edited text.
        descriptionView = view.findViewById(R.id.editText_HistDescription);
        descriptionView.setText(description.trim());

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until something hides it explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        Button btnOk = view.findViewById(R.id.buttonOK);
        Button btnCancel = view.findViewById(R.id.buttonCancel);
        // Each button gets its own dispatcher, and both target this fragment.
        btnOk.setOnClickListener(new ClickDispatcher(this));
        btnCancel.setOnClickListener(new ClickDispatcher(this));
    }


}
