/*
 * Builds every page fragment up front, tags each with a scrnParameter argument and serves them by
 * position to the ViewPager. LoanModel's simplifiedScreen is read only here, so page count and
 * order are fixed for the adapter's life. Titles are looked up by the tag, not by position, so a
 * page keeps its title in either layout.
 */
package app.mortgage.ui;

import android.content.Context;
import android.os.Bundle;

import com.calvalin.android.mortgageloan.MainActivity;
import com.calvalin.android.mortgageloan.R;

/**
 * The page list is fixed at construction. Detach operations are batched into one transaction and
 * committed in finishUpdate.
 * Pages get setUserVisibleHint calls, which LoanFieldsFragment refreshes on.
 */
public final class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final Context context;

    public final androidx.fragment.app.Fragment[] pages;

    public MainPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, MainActivity context) {
        // This behaviour keeps the older callback mode, in which off-screen pages are resumed too
        // and learn of their visibility only through setUserVisibleHint.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentManager = fragmentManager;
        this.context = context;

        // The results and chart pages appear in both layouts and are tagged 2 and 3.
        androidx.fragment.app.Fragment cr = new AmortizationTableFragment();
        androidx.fragment.app.Fragment chart = new LoanChartFragment();

        Bundle bundleCR = new Bundle();
        // Arguments are set before any fragment is added, since setArguments is refused once a
        // fragment's state has been saved.
        bundleCR.putInt("scrnParameter", 2);
        cr.setArguments(bundleCR);

        Bundle bundleCHART = new Bundle();
        bundleCHART.putInt("scrnParameter", 3);
        chart.setArguments(bundleCHART);

        // The simplified screen gives three pages starting with the simplified view; otherwise there are
        // four pages starting with the form. pages is final, so a later change to simplifiedScreen needs a
        // new adapter.
        if (LoanModel.getInstance().simplifiedScreen) {

            androidx.fragment.app.Fragment detail = new SimplifiedLoanFragment();
            Bundle bundleSLF = new Bundle();
            bundleSLF.putInt("scrnParameter", 0);
            detail.setArguments(bundleSLF);

            this.pages = new androidx.fragment.app.Fragment[] {detail, cr, chart};
        }
        else {

            androidx.fragment.app.Fragment basic = new LoanFormFragment();
            androidx.fragment.app.Fragment detail = new LoanFieldsFragment();

            Bundle bundleLB = new Bundle();
            bundleLB.putInt("scrnParameter", 0);
            basic.setArguments(bundleLB);

            Bundle bundleLB2 = new Bundle();
            bundleLB2.putInt("scrnParameter", 1);
            detail.setArguments(bundleLB2);

            this.pages = new androidx.fragment.app.Fragment[] {basic, detail, cr, chart};
        }
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when no fragment
        // for that position is in the manager yet, and an out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        return this.pages[position];
    }

    @Override
    public int getCount() {
        return this.pages.length;
    }

    // The tab title follows the page's scrnParameter: calculator, results, table or chart.
    @Override
    public CharSequence getPageTitle(int position) {
        // Example: in the simplified layout position 1 is the AmortizationTableFragment with
        // scrnParameter 2, so its title is tab_titles[2], the same as position 2 of the form
        // layout; tab_titles needs at least four entries.
        return this.context.getResources().getStringArray(R.array.tab_titles)[this.pages[position].getArguments().getInt("scrnParameter")];
    }
}
