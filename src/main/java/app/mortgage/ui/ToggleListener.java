/*
 * When the compound button changes, its checked state is stored in the fragment's showExtraColumn.
 * The table headers are then rebound for whichever period radio button is currently checked, so
 * the headers reflect both choices.
 */
package app.mortgage.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final AmortizationTableFragment fragment;
	public final View root;
	public final RadioGroup radioGroup;

	public ToggleListener(AmortizationTableFragment f, View v, RadioGroup rg) {
		this.fragment = f;
		this.root = v;
		this.radioGroup = rg;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AmortizationTableFragment f = fragment;
		f.showExtraColumn = isChecked;
		int id = radioGroup.getCheckedRadioButtonId();
		f.bindHeaders(root, id);
	}
}
