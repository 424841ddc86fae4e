/*
 * Listens to the main ViewPager and, whenever the selected page is the AmortizationTableFragment
 * and it has a view, re-binds that page's headers with the radio button checked in its view.
 * Selecting any other page does nothing.
 */
package app.mortgage.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvalin.android.mortgageloan.R;

import app.consent.AppLifecycleTask;

// The main pager's page listener. The pager may keep the Table page's view from the start, so the
// Table page is rebuilt for the current loan when it is selected, with the period the user left.
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPager pager;

    public PageChangeListener(AppLifecycleTask task, ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        View view = page.getView();
        // getView is null until the page's view is created, and then nothing is rebound;
        // getCheckedRadioButtonId gives -1 when no period is checked.
        if (page instanceof AmortizationTableFragment && view != null) {
            RadioGroup rGroup = view.findViewById(R.id.radioGroup);
            ((AmortizationTableFragment) page).bindHeaders(view, rGroup.getCheckedRadioButtonId());
        }
    }
}
