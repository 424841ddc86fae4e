/*
 * Shows a loan's amortization schedule in a list under a five-column header, in either a monthly
 * or a yearly view. onCreateView inflates the layout, gives the list a vertical layout manager,
 * and attaches listeners to the period radio group and the payment check box. It then calls
 * bindHeaders once for the monthly view. bindHeaders sets the header texts, shows or hides the
 * fourth column according to showExtraColumn, builds the schedule rows through AppUtils and
 * installs a new adapter over them.
 */
package app.mortgage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.android.mortgageloan.R;

import app.util.AppUtils;

import java.util.ArrayList;

public class AmortizationTableFragment extends MortgageFragment {
    /**
     * Read by bindHeaders to decide whether the fourth header column is visible; it starts false,
     * so that column starts hidden.
     */
    public boolean showExtraColumn = false;
    public boolean showTotals = true;
    public static final int NO_VALUE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.child_fragment_3_layout, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);

        // The list needs its layout manager before it can lay out the rows of the adapter that
        // bindHeaders installs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        RadioGroup rGroup = rootView.findViewById(R.id.radioGroup);
        // The listener receives both this fragment and the root view, so it can reach the header
        // views and the list.
        rGroup.setOnCheckedChangeListener(new PeriodSwitchListener(this, rootView));

        CheckBox paymentCompareCheckBox = rootView.findViewById(R.id.chkBoxPayment);
        paymentCompareCheckBox.setOnCheckedChangeListener(new ToggleListener(this, rootView, rGroup));

        // The first binding is monthly whatever the radio group shows as checked in the layout.
        bindHeaders(rootView, R.id.radioBtnMonth);

        return rootView;
    }

    public final void bindHeaders(View view, int checkedId) {
        TextView hdrTxtVw1 = view.findViewById(R.id.hdrTxtVw1);
        TextView hdrTxtVw2 = view.findViewById(R.id.hdrTxtVw2);
        TextView hdrTxtVw3 = view.findViewById(R.id.hdrTxtVw3);
        TextView hdrTxtVw4 = view.findViewById(R.id.hdrTxtVw4);
        TextView hdrTxtVw5 = view.findViewById(R.id.hdrTxtVw5);

        // GONE frees the column's space rather than leaving a blank gap.
        if (showExtraColumn) hdrTxtVw4.setVisibility(View.VISIBLE);
        else hdrTxtVw4.setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        ArrayList entries;

        // Any id other than the month button selects the yearly headers and the yearly schedule.
        if (checkedId == R.id.radioBtnMonth) {
            hdrTxtVw1.setText(R.string.tableheader_YM_1);
            hdrTxtVw2.setText(R.string.tableheader_YM_2);
            hdrTxtVw3.setText(R.string.tableheader_YM_3);
            hdrTxtVw4.setText(R.string.tableheader_YM_4);
            hdrTxtVw5.setText(R.string.tableheader_YM_5);
            entries = AppUtils.buildAmortizationSchedule("Monthly");
        } else {
            hdrTxtVw1.setText(R.string.tableheader_Yr_1);
            hdrTxtVw2.setText(R.string.tableheader_Yr_2);
            hdrTxtVw3.setText(R.string.tableheader_Yr_3);
            hdrTxtVw4.setText(R.string.tableheader_Yr_4);
            hdrTxtVw5.setText(R.string.tableheader_Yr_5);
            entries = AppUtils.buildAmortizationSchedule("Yearly");
        }

        // A new adapter replaces the previous one on every call, so each switch rebuilds all rows
        // instead of updating them.
        ResultsAdapter mAdapter = new ResultsAdapter(this, requireActivity(), entries);
        recyclerView.setAdapter(mAdapter);
    }
}
