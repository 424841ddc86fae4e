/*
 * One listener class serves every clickable view of AboutDialogFragment, told apart by which. For
 * 0 and 1 the link or address is read from the view itself, so that view must be a TextView or the
 * cast throws ClassCastException.
 */
package app.mortgage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Clicks of the about dialog: 0 opens the privacy link, 1 writes to the contact address (both are
 * the clicked view's text), any other value dismisses the dialog.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutDialogFragment fragment;
    public final int which;

    public AboutClickListener(AboutDialogFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            // The text is parsed as a Uri as it stands; startActivity throws
            // ActivityNotFoundException when no app handles it.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TextView) view).getText().toString())));
        } else if (which == 1) {
            // SENDTO with a bare mailto: Uri keeps the choice to mail apps; the recipient travels
            // in EXTRA_EMAIL as a one-element array.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{((TextView) view).getText().toString()});
            fragment.startActivity(intent);
        } else {
            fragment.dismiss();
        }
    }
}
