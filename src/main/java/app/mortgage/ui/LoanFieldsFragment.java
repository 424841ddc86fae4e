package app.mortgage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.ads.TextHelpers;
import com.calvalin.android.mortgageloan.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import prefs.PrefsHelper;
import text.TextBuilders;

import static app.util.AppUtils.formatDecimal;
import static app.util.AppUtils.formatInteger;
import static app.util.AppUtils.roundHalfUp;

/**
 * Read-only summary of the shared LoanModel. updateResults refills every field and also writes the
 * PMI month count back into the model's field pmiMonthCount.
 */
public class LoanFieldsFragment extends MortgageFragment {
public boolean visibleToUser;
public boolean resumed;
public TextView etPropertyValue, etDownPayment, etLoanAmount, etInterestRate, etYears, 
		 etPayment, etStartDate, etEndDate, etNumberofPayments, etTotalInterest,
		 etTotalPayments, etPMIPercent, etPMIEndDate, etPMITotalAmount,
		 etInsurance, etPropertyTax, etExpense1, etExpense2, etExpense3,
		 etExpense4, etExpense5, etTotalMonthlyExpenses, etTotalMonthlyPayment,
		 tvYears;


/**
 * Views are looked up once here; updateResults dereferences all of them, so it must not run before
 * this method.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container) {
	View rootView = inflater.inflate(R.layout.child_fragment_2_layout,
			container, false);
	etPropertyValue = (TextView) rootView.findViewById(R.id.etPropertyValue);
	etDownPayment = (TextView) rootView.findViewById(R.id.etDownPayment);
	etLoanAmount = (TextView) rootView.findViewById(R.id.etLoanAmount);
	etInterestRate = (TextView) rootView.findViewById(R.id.etInterestRate);
	etYears = (TextView) rootView.findViewById(R.id.etYears);
	etPayment = (TextView) rootView.findViewById(R.id.etPayment);
	etStartDate = (TextView) rootView.findViewById(R.id.etStartDate);
	etEndDate = (TextView) rootView.findViewById(R.id.etEndDate);
	etNumberofPayments = (TextView) rootView.findViewById(R.id.etNumberofPayments);
	etTotalInterest = (TextView) rootView.findViewById(R.id.etTotalInterest);
	etTotalPayments = (TextView) rootView.findViewById(R.id.etTotalPayments);
	etPMIPercent = (TextView) rootView.findViewById(R.id.etPMIPercent);
	etPMIEndDate = (TextView) rootView.findViewById(R.id.etPMIEndDate);
	etPMITotalAmount = (TextView) rootView.findViewById(R.id.etPMITotalAmount);
	etInsurance = (TextView) rootView.findViewById(R.id.etInsurance);
	etPropertyTax = (TextView) rootView.findViewById(R.id.etPropertyTax);
	etExpense1 = (TextView) rootView.findViewById(R.id.etExpense1);
	etExpense2 = (TextView) rootView.findViewById(R.id.etExpense2);
	etExpense3 = (TextView) rootView.findViewById(R.id.etExpense3);
	etExpense4 = (TextView) rootView.findViewById(R.id.etExpense4);
	etExpense5 = (TextView) rootView.findViewById(R.id.etExpense5);
	etTotalMonthlyExpenses = (TextView) rootView.findViewById(R.id.etTotalMonthlyExpenses);
	etTotalMonthlyPayment = (TextView) rootView.findViewById(R.id.etTotalMonthlyPayment);
	tvYears = (TextView) rootView.findViewById(R.id.tvYears);
	return rootView;
}

/**
 * Results refresh only when the fragment is both resumed and visible. This callback and
 * setUserVisibleHint each check the other flag, so whichever comes last triggers the update.
 */
@Override
public void onResume() {
    super.onResume();
    resumed = true;
    if (visibleToUser) {
        updateResults();
    }
}

@Override
public void onPause() {
    super.onPause();
    resumed = false;
}

@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    visibleToUser = isVisibleToUser;
    if (isVisibleToUser && resumed) {
        updateResults();
    }
}

//***** Method to update results shown in second fragment *****
public void updateResults(){
	LoanModel loanData = LoanModel.getInstance();
	// Currency.getInstance throws IllegalArgumentException when the default locale has no
	// supported country.
	Currency currency = Currency.getInstance(Locale.getDefault());
	String symbol = currency.getSymbol();
	
	tvYears.setText(getString(R.string.tvYears));
	TextHelpers.showFormatted(loanData.propertyValue, 200, TextBuilders.newBuilder(symbol), etPropertyValue);
	TextHelpers.showFormatted(loanData.downPayment, 200, TextBuilders.newBuilder(symbol), etDownPayment);
	TextHelpers.showFormatted(loanData.loanAmount, 200, TextBuilders.newBuilder(symbol), etLoanAmount);
	etInterestRate.setText(new StringBuilder().append(formatDecimal(loanData.annualRatePercent, 0)).append("%"));
	etYears.setText(new StringBuilder().append(formatInteger(loanData.termLength)).append(" ")
			.append(getString(loanData.termInYears ? R.string.radioBtnYear : R.string.radioBtnMonth)));
	// The payment is rounded to cents once, and that rounded value is added into the grand total,
	// so the total matches the displayed payment.
	double monthlypayment = roundHalfUp(loanData.monthlyPayment,2);
	etPayment.setText(TextBuilders.newBuilder(symbol).append(formatDecimal(monthlypayment, 2)));
	java.text.DateFormat df = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault());
	etStartDate.setText(df.format(loanData.startDate));
	Calendar cal = Calendar.getInstance();
	cal.setTime(loanData.startDate);
	// The term in termLength is years or months depending on termInYears. For example, 30 with
	// termInYears true gives an end date 30 years after startDate.
	cal.add(loanData.termInYears ? Calendar.YEAR : Calendar.MONTH, loanData.termLength);
	etEndDate.setText(df.format(cal.getTime()));
	// Payment count, e.g. termLength=30 with termInYears true gives 360, 18 with it false gives 18.
	etNumberofPayments.setText(formatInteger(loanData.termLength * (loanData.termInYears ? 12 : 1)));
	
	Context ctx = getContext();
	// This is the same singleton as loanData, so setting pmiMonthCount below is visible through both
	// references.
	LoanModel pmiData = LoanModel.getInstance();
	double pmiBalance = pmiData.loanAmount;
	// Yearly percent to monthly fraction, e.g. annualRatePercent=6 gives 0.005.
	double pmiRate = pmiData.annualRatePercent / 100.0 / 12.0;
	double pmiLimit = pmiData.propertyValue + 10.0;
	// Only a non-zero PMI rate (yearlyPmiPercent) replaces the default limit. The preference is stored as text;
	// Float.parseFloat throws NumberFormatException if it is not numeric.
	if (pmiData.yearlyPmiPercent != 0.0) {
		String pmiPercent = ctx.getSharedPreferences(PrefsHelper.defaultPreferencesName(ctx), Context.MODE_PRIVATE)
				.getString("key_PMI_percent", "20");
		double propertyValue = pmiData.propertyValue;
		// Example with the default "20": a property value of 200000 gives a limit of 200000 - 20*200000/100 =
		// 160000.
		pmiLimit = propertyValue - Float.parseFloat(pmiPercent) * propertyValue / 100.0;
	}
	// Count the months until the balance no longer exceeds the PMI limit
	int pmiMonths = 0;
	for (int i = 1; i <= pmiData.termLength * (pmiData.termInYears ? 12 : 1); i++) {
		// Interest and principal are rounded to cents each month, the same way as in the schedule
		// loop below.
		double interestPayment = roundHalfUp(pmiBalance * pmiRate, 2);
		pmiBalance -= roundHalfUp(pmiData.monthlyPayment - interestPayment, 2);
		// The month in which the balance first reaches the limit is not counted. If that happens
		// on payment 3, pmiMonths is 2.
		if (!(pmiBalance > pmiLimit)) {
			break;
		}
		pmiMonths++;
	}
	loanData.pmiMonthCount = pmiMonths;
	// Example: a property value of 200000 and a PMI rate of 0.5 give 1000/12 = 83.33 per month.
	double pmiMonthly = (loanData.propertyValue * loanData.yearlyPmiPercent / 100.0) / 12.0;
	
	double interestTotal = 0;
	double balance = loanData.loanAmount;
	double interestRate = loanData.annualRatePercent / 100.0 / 12.0;
	for (int i = 1; i <= loanData.termLength * (loanData.termInYears ? 12 : 1); i++) {
	    double interestPayment = roundHalfUp(balance * interestRate, 2);
	    double principalPayment = roundHalfUp(loanData.monthlyPayment - interestPayment, 2);
	    interestTotal += interestPayment;
	    balance -= principalPayment;
	}

	TextHelpers.showFormatted(interestTotal, 2, TextBuilders.newBuilder(symbol), etTotalInterest);
	TextHelpers.showFormatted(loanData.loanAmount + interestTotal, 2, TextBuilders.newBuilder(symbol), etTotalPayments);//Payments = Principal + interest
	TextHelpers.showFormatted(pmiMonthly, 2, TextBuilders.newBuilder(symbol), etPMIPercent);
	
	// With no PMI months the end date shows "--". cal was already moved to the loan end date, so
	// it is reset to startDate first.
	if (loanData.pmiMonthCount != 0) {
		cal.setTime(loanData.startDate);
		cal.add(Calendar.MONTH, loanData.pmiMonthCount);
		etPMIEndDate.setText(df.format(cal.getTime()));
	} else {
		etPMIEndDate.setText("--");
	}
	etPMITotalAmount.setText(TextBuilders.newBuilder(symbol)
		.append(formatDecimal(pmiMonthly * loanData.pmiMonthCount, 2))
		.append(loanData.pmiMonthCount != 0 ? " (".concat(formatInteger(loanData.pmiMonthCount)
		.concat(" ".concat(getString(R.string.radioBtnMonth)).concat(")"))) : ""));
	TextHelpers.showFormatted(loanData.yearlyInsurance / 12.0, 2, TextBuilders.newBuilder(symbol), etInsurance);
	TextHelpers.showFormatted(loanData.yearlyPropertyTax / 12.0, 2, TextBuilders.newBuilder(symbol), etPropertyTax);
	TextHelpers.showFormatted(loanData.monthlyExpense1, 2, TextBuilders.newBuilder(symbol), etExpense1);
	TextHelpers.showFormatted(loanData.monthlyExpense2, 2, TextBuilders.newBuilder(symbol), etExpense2);
	TextHelpers.showFormatted(loanData.monthlyExpense3, 2, TextBuilders.newBuilder(symbol), etExpense3);
	TextHelpers.showFormatted(loanData.monthlyExpense4, 2, TextBuilders.newBuilder(symbol), etExpense4);
	TextHelpers.showFormatted(loanData.monthlyExpense5, 2, TextBuilders.newBuilder(symbol), etExpense5);
	// PMI is included only while pmiMonthCount is non-zero.
	double totalMonthlyExpenses = (loanData.pmiMonthCount != 0 ? 
			loanData.propertyValue * loanData.yearlyPmiPercent / 100.0 / 12.0 : 0) // PMI per month
			+ (loanData.yearlyInsurance / 12.0) // Insurance per month
			+ (loanData.yearlyPropertyTax / 12.0) // Property tax per month
			+ loanData.monthlyExpense1 // Expense 1
			+ loanData.monthlyExpense2 // Expense 2
			+ loanData.monthlyExpense3 // Expense 3
			+ loanData.monthlyExpense4 // Expense 4
			+ loanData.monthlyExpense5; // Expense 5
	TextHelpers.showFormatted(totalMonthlyExpenses, 2, TextBuilders.newBuilder(symbol), etTotalMonthlyExpenses);
	TextHelpers.showFormatted(totalMonthlyExpenses + monthlypayment, 2, TextBuilders.newBuilder(symbol), etTotalMonthlyPayment);
}

}
