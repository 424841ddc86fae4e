/*
 * Routes list item clicks by a fixed type. Type 0 passes the position to a dialog's click listener
 * and closes the dialog unless keepOpen is set; any other type treats outerClass as a dropdown
 * popup, selects the position in its spinner, replays the click through the spinner's listener and
 * dismisses the popup. outerClass and object are cast per type, so mismatched arguments fail with
 * ClassCastException on click.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import widget.DropdownListPopup;

/**
    Item click listener that dispatches on its type to the handling for its targets.

    Parameters:
        outerClass - the dialog parameters or the dropdown popup handling the click event
*/

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object outerClass;
    public final Object object;

    /**
     * outerClass comes before type here, unlike the argument order of ClickDispatcher.
     */
    public ItemClickDispatcher(Object outerClass, int type, Object object) {
        this.type = type;
        this.outerClass = outerClass;
        this.object = object;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (this.type) {
            case 0:
                DialogParams mDialogParams = (DialogParams)this.outerClass;
                ClickTargets mTargets = (ClickTargets)this.object;

                // The listener always runs before the dialog may close, so it still sees an open
                // dialog.
                mDialogParams.onClickListener.onClick(mTargets.dialog, position);
                if (!mDialogParams.keepOpen) {
                    mTargets.dialog.closeDialog();
                }
                break;

            default:
                DropdownListPopup mPopup = (DropdownListPopup)this.outerClass;
                mPopup.spinner.setSelection(position);

                AdapterView<?> view2 = mPopup.spinner;
                // The replayed click is skipped when the spinner has no item click listener; its
                // id comes from the popup's own adapter. Selection and dismissal happen either
                // way.
                if (view2.getOnItemClickListener() != null) {
                    ListAdapter adapter = mPopup.adapter;
                    view2.performItemClick(view, position, adapter.getItemId(position));
                }
                mPopup.dismiss();
                break;
        }
    }
}
