package app.mortgage.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.calvalin.android.mortgageloan.MainActivity;

/**
 * The page list is fixed at construction. Detach operations are batched into one transaction and
 * committed in finishUpdate.
 */
public final class HistoryPagerAdapter extends pager.PageAdapter {
    public androidx.fragment.app.BackStackRecord curTransaction;
    public androidx.fragment.app.Fragment currentPrimary;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final Context context;
    public boolean inTransaction;

    public final androidx.fragment.app.Fragment[] pages;

    public HistoryPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, MainActivity context) {
        this.curTransaction = null;
        this.currentPrimary = null;
        this.fragmentManager = fragmentManager;
        this.context = context;

        // The results and chart pages appear in both layouts and are tagged 2 and 3.
        androidx.fragment.app.Fragment cr = new LoanFragment();
        androidx.fragment.app.Fragment chart = new LoanChartFragment();

        Bundle bundleCR = new Bundle();
        bundleCR.putInt("scrnParameter", 2);
        cr.setArguments(bundleCR);

        Bundle bundleCHART = new Bundle();
        bundleCHART.putInt("scrnParameter", 3);
        chart.setArguments(bundleCHART);

        // A dirty model gives three pages starting with the simplified view; otherwise there are
        // four pages starting with the form. pages is final, so a later change to isDirty needs a
        // new adapter.
        if (LoanModel.getInstance().isDirty) {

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
    public final void detachFragment(androidx.fragment.app.Fragment obj) {
        // The transaction is created lazily and collects all detaches until finishUpdate.
        if (this.curTransaction == null) {
            androidx.fragment.app.FragmentManager obj2 = this.fragmentManager;
            obj2.getClass();
            this.curTransaction = new androidx.fragment.app.BackStackRecord(obj2);
        }
        androidx.fragment.app.BackStackRecord obj3 = this.curTransaction;
        obj3.getClass();
        androidx.fragment.app.FragmentManager obj4 = obj.mFragmentManager;
        // A fragment owned by a different FragmentManager is rejected. A fragment with no manager
        // passes.
        if (obj4 != null) {
            if (obj4 != obj3.mManager) {
                StringBuilder sb = new StringBuilder("Cannot detach Fragment attached to a different FragmentManager. Fragment ");
                sb.append(obj.toString());
                sb.append(" is already attached to a FragmentManager.");
                throw new IllegalStateException(sb.toString());
            }
        }
        obj3.addOp(new androidx.fragment.app.FragmentTransaction.Op(6, obj));
        // Clear the primary when it is the fragment being detached, so it is no longer referenced.
        if (obj.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        androidx.fragment.app.BackStackRecord transaction = this.curTransaction;
        if (transaction != null) {
            // This guards against a reentrant commit. If a commit is already running, this pending
            // transaction is dropped, because curTransaction is cleared anyway.
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    if (transaction.mAddToBackStack) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // After this, adding to the back stack is refused. The transaction runs
                    // immediately and allows state loss.
                    transaction.mAllowAddToBackStack = false;
                    transaction.mManager.execSingleAction(transaction, true);
                } finally {
                    // The flag is cleared even if the commit throws.
                    this.inTransaction = false;
                }
            }
            this.curTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. Pages are placed into this container by id, so a ViewGroup without an
        // id is rejected.
        if (viewGroup.getId() == -1) {
            StringBuilder sb = new StringBuilder("ViewPager with adapter ");
            sb.append(this);
            sb.append(" requires a view id");
            throw new IllegalStateException(sb.toString());
        }
    }
}
