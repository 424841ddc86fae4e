/*
 * One RecyclerView adapter serves two lists, chosen by the constructor used: amortization schedule
 * rows for a table fragment (kind 0) or saved history entries for the history activity (kind 1).
 * kind fixes the layout that is inflated, the holder type and how each row is bound. host and
 * items must therefore match it, because the casts in onCreateViewHolder and onBindViewHolder
 * depend on that. Table rows show four amounts. History rows show a saved loan summary and the
 * state of a delete checkbox.
 */
package app.mortgage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.android.mortgageloan.Menu_history_activity;
import com.calvalin.android.mortgageloan.R;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import text.TextBuilders;

import static app.util.AppUtils.formatDecimal;
import static app.util.AppUtils.formatInteger;
import static app.util.AppUtils.roundHalfUp;

//***** Adapter for the table rows and the history records *****
public class ResultsAdapter extends RecyclerView.Adapter<ViewHolder>{
	public final Object host;
	public final LayoutInflater inflater;
	public final List<?> items;
	/**
	 * Set only by the constructors. Any non-zero value takes the history branches.
	 */
	public final int kind;

	public ResultsAdapter(AmortizationTableFragment fragment, FragmentActivity ctx, ArrayList<ScheduleRow> data){
		this.kind = 0;
		this.host = fragment;
        inflater = LayoutInflater.from(ctx);
		this.items = data;
	}

	public ResultsAdapter(Menu_history_activity activity, Context ctx, List<HistoryEntry> data){
		this.kind = 1;
		this.host = activity;
		inflater = LayoutInflater.from(ctx);
		this.items = data;
	}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Object target = host;
		switch (kind) {
			case 0: {
				View view = inflater.inflate(R.layout.table_itemlist_recyclerview, viewGroup, false);
				AmortizationTableFragment tableFragment = (AmortizationTableFragment) target;
				TableRowHolder holder = new TableRowHolder(view);
				holder.itemNameView = view.findViewById(R.id.rcyTxtVw1);
				holder.value1View = view.findViewById(R.id.rcyTxtVw2);
				holder.value2View = view.findViewById(R.id.rcyTxtVw3);
				holder.value3View = view.findViewById(R.id.rcyTxtVw4);
				holder.value4View = view.findViewById(R.id.rcyTxtVw5);
				// showExtraColumn is read only here, when a holder is created. Binding never
				// changes this column's visibility, so recycled holders keep the value they were
				// created with.
				holder.value3View.setVisibility(tableFragment.showExtraColumn ? View.VISIBLE : View.GONE);
				return holder;
			}
			default: {
				View view = inflater.inflate(R.layout.history_records_recyclerview, viewGroup, false);
				Menu_history_activity activity = (Menu_history_activity) target;
				HistoryViewHolder holder = new HistoryViewHolder(activity, view);
				return holder;
			}
		}
    }

    @Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		switch (kind) {
			case 0: {
				TableRowHolder tableRowHolder = (TableRowHolder) holder;
				ScheduleRow item = (ScheduleRow) items.get(position);

				tableRowHolder.itemNameView.setText(item.periodName);
				String language = Locale.getDefault().getLanguage();
				// For the zh, ja and za languages, amounts are cast to long, which truncates them:
				// 1234.56 becomes 1234 before formatInteger. Other languages show two decimals.
				if (language.equals("zh") || language.equals("ja")
						|| language.equals("za")) {
					tableRowHolder.value1View.setText(formatInteger((long) item.interestPaid));
					tableRowHolder.value2View.setText(formatInteger((long) item.principalPaid));
					tableRowHolder.value3View.setText(formatInteger((long) item.paymentAmount));
					tableRowHolder.value4View.setText(formatInteger((long) item.balanceAfter));
				} else {
					tableRowHolder.value1View.setText(formatDecimal(item.interestPaid, 2));
					tableRowHolder.value2View.setText(formatDecimal(item.principalPaid, 2));
					tableRowHolder.value3View.setText(formatDecimal(item.paymentAmount, 2));
					tableRowHolder.value4View.setText(formatDecimal(item.balanceAfter, 2));
				}
				break;
			}

			default: {
				HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
				String symbol = Currency.getInstance(Locale.getDefault()).getSymbol();
				HistoryEntry entry = (HistoryEntry) items.get(position);
				historyHolder.description.setText(entry.description);
				// The counter is one-based, so position 0 shows "# 1".
				String label = "# ".concat(String.valueOf(position + 1));
				historyHolder.counter.setText(label);
				String propertyValueText = symbol.concat(formatDecimal(entry.propertyValue, 200));
				historyHolder.propertyValue.setText(propertyValueText);
				String downPaymentText = symbol.concat(formatDecimal(entry.downPayment, 200));
				historyHolder.downPayment.setText(downPaymentText);
				String loanText = symbol.concat(formatDecimal(entry.loanAmount, 200));
				historyHolder.loanAmount.setText(loanText);
				String rateText = formatDecimal(entry.interestRate, 0).concat("%");
				historyHolder.interest.setText(rateText);
				// When termInYears is false, termLength is divided by 12 and rounded, so 18 shows as 1.5.
				if (entry.termInYears)
					historyHolder.year.setText(formatInteger(entry.termLength));
				else
					historyHolder.year.setText(Double.toString(roundHalfUp(entry.termLength / 12.0, 2)));
				String monthlyPaymentText = TextBuilders.newBuilder(symbol).append(formatDecimal(entry.monthlyPayment, 2)).toString();
				historyHolder.payment.setText(monthlyPaymentText);
				// Other monthly costs are yearly tax and insurance divided by 12, PMI as
				// propertyValue * yearlyPmiPercent / 100 / 12, and the five monthly expenses. For
				// example, tax 2400 and insurance 1200, with no PMI or expenses, give 200 + 100 =
				// 300. Unlike the loan summary fragment, PMI is always added here.
				double sum = (entry.yearlyPropertyTax / 12.0)
						+ (entry.yearlyInsurance / 12.0)
						+ (entry.propertyValue * entry.yearlyPmiPercent / 100.0 / 12.0)
						+ entry.monthlyExpense1
						+ entry.monthlyExpense2
						+ entry.monthlyExpense3
						+ entry.monthlyExpense4
						+ entry.monthlyExpense5;
				String total = TextBuilders.newBuilder(symbol).append(formatDecimal(sum, 2)).toString();
				historyHolder.others.setText(total);
				// The activity's selectionStates is read by position and unboxed to a boolean, so
				// it needs a non-null entry for every row.
				boolean checked = (Boolean) ((Menu_history_activity) host).selectionStates.get(position);
				historyHolder.deleteCheckBox.setChecked(checked);
				// Stores the bound entry on the holder, replacing any entry from an earlier use of
				// a recycled holder.
				historyHolder.entry = entry;
			}
		}
	}

	//...determine the total number of items
	@Override
	public int getItemCount(){
		// Both kinds report the size of the same items list.
		switch (kind) {
			case 0:
				return items.size();
			default:
				return items.size();
		}
    }

}
