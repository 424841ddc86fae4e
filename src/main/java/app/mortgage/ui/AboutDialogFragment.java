/*
 * Builds the about dialog: it inflates the about layout, shows a version line made of the
 * localized label plus a fixed version number, and wires the privacy, contact and OK texts to one
 * listener type told apart by the indexes 0, 1 and 2.
 */
package app.mortgage.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvalin.android.mortgageloan.R;

public class AboutDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.about_diaglog_layout, container);
        TextView tvPrivacy = (TextView) inflate.findViewById(R.id.tvPrivacy);
        TextView tvContact = (TextView) inflate.findViewById(R.id.tvContact);
        TextView tvOKDismiss = (TextView) inflate.findViewById(R.id.tvOKDismiss);
        // The leading space keeps the label and the number apart.
        String str = getString(R.string.about_version) + " 1.6.12";
        ((TextView) inflate.findViewById(R.id.tvVersion)).setText(str);

        tvPrivacy.setOnClickListener(new AboutClickListener(this, 0));

        tvContact.setOnClickListener(new AboutClickListener(this, 1));

        tvOKDismiss.setOnClickListener(new AboutClickListener(this, 2));
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
    }
}
