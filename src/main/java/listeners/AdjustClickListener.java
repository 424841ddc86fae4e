/*
 * One click listener class for two unrelated views, switched on kind: 3 toggles the simplified
 * screen's payment between monthly and yearly and redraws it from LoanModel, any other kind
 * handles a history row's checkbox. owner and data are cast according to kind, so a wrong pairing
 * throws ClassCastException.
 */
package listeners;

import android.view.View;

import com.calvalin.android.mortgageloan.Menu_history_activity;
import com.calvalin.android.mortgageloan.R;

import app.mortgage.ui.HistoryViewHolder;
import app.mortgage.ui.LoanModel;
import app.mortgage.ui.SimplifiedLoanFragment;
import app.ui.ClickHandler;
import app.util.AppUtils;

/**
 * Kind 3: the simplified screen's monthly/yearly payment label. Kind 4: a history row's
 * selection checkbox.
 */
public final class AdjustClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object data;

    public AdjustClickListener(Object owner, int kind, Object data) {
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            SimplifiedLoanFragment f = (SimplifiedLoanFragment) owner;
            LoanModel model = (LoanModel) data;
            f.paymentIsMonthly = !f.paymentIsMonthly;
            f.paymentYearMonthText.setText(f.getString(f.paymentIsMonthly ? R.string.radioBtnMonth : R.string.radioBtnYear));
            // The stored payment is monthly; yearly shows twelve times it, e.g. 599.55 becomes
            // 7,194.60.
            f.paymentText.setText(AppUtils.formatDecimal(model.monthlyPayment * (f.paymentIsMonthly ? 1 : 12), 2));
            // The keypad caption follows the period, as ChoiceClickListener sets it.
            if (!f.selectedField.equals("Payment")) {
                String caption = f.getString(f.paymentIsMonthly ? R.string.tvPayment : R.string.yearlyPayment);
                // Both payment views get a handler that edits paymentText under the key Expenses;
                // when Payment is the selected field the handlers are left as they are.
                f.paymentText.setOnClickListener(new ClickHandler(f, caption, f.paymentText, "Expenses"));
                f.paymentTextAlt.setOnClickListener(new ClickHandler(f, caption, f.paymentText, "Expenses"));
            }
            return;
        }
        HistoryViewHolder holder = (HistoryViewHolder) owner;
        Menu_history_activity activity = (Menu_history_activity) data;
        boolean checked = holder.deleteCheckBox.isChecked();
        // The state is stored at the row's current adapter position, and selectedCount moves by
        // one per click in step with the box just flipped.
        activity.selectionStates.set(holder.getBindingAdapterPosition(), checked);
        activity.selectedCount += checked ? 1 : -1;
        // Delete needs a selection, edit exactly one selected entry.
        activity.deleteMenuItem.setEnabled(activity.selectedCount > 0);
        // Alpha 64 dims the icon of a disabled item; 255 is fully opaque.
        activity.deleteMenuItem.getIcon().setAlpha(activity.selectedCount > 0 ? 255 : 64);
        activity.editMenuItem.setEnabled(activity.selectedCount == 1);
        activity.editMenuItem.getIcon().setAlpha(activity.selectedCount == 1 ? 255 : 64);
    }
}
