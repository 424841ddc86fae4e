/*
 * Reacts to the month or year radio choice in the amortization table. It rebinds the fragment's
 * headers for the checked button and sets showTotals to true for months and false for years. Any
 * other id changes nothing.
 */
package app.mortgage.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.calvalin.android.mortgageloan.R;

public final class PeriodSwitchListener implements RadioGroup.OnCheckedChangeListener {
	public final AmortizationTableFragment fragment;
	public final View root;

	public PeriodSwitchListener(AmortizationTableFragment f, View v) {
		this.fragment = f;
		this.root = v;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AmortizationTableFragment f = fragment;
		View v = root;
		switch (checkedId) {
			case R.id.radioBtnMonth -> {
				f.bindHeaders(v, R.id.radioBtnMonth);
				f.showTotals = true;
			}
			case R.id.radioBtnYear -> {
				f.bindHeaders(v, R.id.radioBtnYear);
				f.showTotals = false;
			}
		}
	}
}
