/*
 * Routes clicks by an integer type to the object held with it: 0 sends dialog button messages, 1
 * collapses a toolbar's expanded action view, 2 clicks a preference, 3 finishes an overlay's
 * activity, 4 switches a date picker's z0 between 1 and 2, 5 flips the loan term unit, 6 toggles a
 * pie chart, 7 drives a numeric keypad dialog, 8 saves an edited history description, and any
 * other type dismisses a help bubble popup. The target is cast inside each case, so a type paired
 * with the wrong target throws ClassCastException only when clicked. Types 7 and 8 have their own
 * constructors.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.mortgage.ui.EditHistoryDescriptionDialogFragment;
import ui.HistoryListener;
import app.mortgage.ui.HistoryEntry;
import app.mortgage.ui.KeypadDialogFragment;
import app.mortgage.ui.LoanChartFragment;
import app.mortgage.ui.LoanModel;
import app.mortgage.ui.SimplifiedLoanFragment;
import app.util.AppUtils;

import com.google.android.gms.internal.ads.HelpBubble;
import com.calvalin.android.mortgageloan.Menu_history_activity;
import com.calvalin.android.mortgageloan.R;

import history.HistoryRepository;
import overlay.OverlayController;
import resources.ColorResolver;

/*
    Click listener that dispatches on its type to the handling for its target.
*/

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is not final, so it can change after construction.
     */
    public int type;
    /**
     * Must be of the class that the branch for the current type casts it to.
     */
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 8 handles the OK button and any other button of the description edit dialog.
     */
    public ClickDispatcher(EditHistoryDescriptionDialogFragment fragment) {
        this(8, fragment);
    }

    /**
     * Type 7 handles every button of the keypad dialog.
     */
    public ClickDispatcher(KeypadDialogFragment fragment) {
        this(7, fragment);
    }

    @Override
    public void onClick(View v) {

        switch (this.type) {

            case 0:
                // The clicked view is matched against the three dialog buttons; a copy of the
                // matching button's stored message is sent, so the template stays reusable for
                // later clicks, and a button without a message sends nothing.
                Message msg = null;

                ClickTargets mTargets = (ClickTargets)target;

                if ((v == mTargets.positiveView) && (mTargets.positiveMessage != null)) {
                    msg = Message.obtain(mTargets.positiveMessage);
                } else if ((v == mTargets.negativeView) && (mTargets.negativeMessage != null)) {
                    msg = Message.obtain(mTargets.negativeMessage);
                } else if ((v == mTargets.neutralView) && (mTargets.neutralMessage != null)) {
                    msg = Message.obtain(mTargets.neutralMessage);
                }

                if (msg != null) {
                    msg.sendToTarget();
                }

                // Whichever view was clicked, a message with what 1 and the dialog as obj goes to
                // the handler afterwards.
                mTargets.handler.obtainMessage(1, mTargets.dialog).sendToTarget();
                break;

            case 1:
                Toolbar mToolbar = (Toolbar)target;
                // Collapses only when the toolbar reports an expanded action view; otherwise the
                // click does nothing.
                Toolbar expandedMenuView = mToolbar.hasExpandedActionView() ? mToolbar : null;
                if (expandedMenuView != null) {
                    expandedMenuView.collapseActionView();
                }
                break;

            case 2:
                Preference mPreference = (Preference)target;
                mPreference.performClick();
                break;

            case 3:
                OverlayController mMaterialFragment = (OverlayController)target;
                // closeReason is set to 2 before the activity is finished.
                mMaterialFragment.closeReason = 2;
                mMaterialFragment.activity.finish();
                break;

            case 4:
                com.google.android.material.datepicker.k_2 mPicker = (com.google.android.material.datepicker.k_2)target;
                // Any z0 other than 1 or 2 leaves the picker untouched.
                if (mPicker.z0 == 2) {
                    mPicker.b0(1);
                } else if (mPicker.z0 == 1) {
                    mPicker.b0(2);
                }
                break;

            case 5:
                // The unit flips in the shared LoanModel singleton before any clamping. Unless
                // "Term" is the selected field, a switch to years caps termLength at 100 (240
                // becomes 100, no conversion), and a switch to months with termLength under 12
                // clicks the payment unit text when payments are not monthly, e.g. termLength 5.
                LoanModel mLoanModel = LoanModel.getInstance();
                mLoanModel.termInYears = !mLoanModel.termInYears;
                SimplifiedLoanFragment loanFragment = (SimplifiedLoanFragment)target;
                if (!loanFragment.selectedField.equals("Term")) {
                    if (mLoanModel.termInYears) {
                        if (mLoanModel.termLength > 100) mLoanModel.termLength = 100;
                    } else {
                        if (mLoanModel.termLength < 12) {
                            if (!loanFragment.paymentIsMonthly) {
                                loanFragment.paymentYearMonthText.callOnClick();
                            }
                        }
                    }
                }

                // Both term views get fresh ClickHandlers built with the new unit label, so later
                // taps carry the current unit rather than the one from before the flip.
                loanFragment.termText.setText(AppUtils.formatInteger(mLoanModel.termLength));
                String yearOrMonth = (mLoanModel.termInYears) ? loanFragment.getString(R.string.radioBtnYear) : loanFragment.getString(R.string.radioBtnMonth);
                loanFragment.termYearMonthText.setText(yearOrMonth);
                loanFragment.termText.setOnClickListener(new ClickHandler(loanFragment, yearOrMonth, loanFragment.termText, "Years"));
                loanFragment.termTextAlt.setOnClickListener(new ClickHandler(loanFragment, yearOrMonth, loanFragment.termText, "Years"));
                loanFragment.refreshViews();
                AppUtils.blinkView(loanFragment.termYearMonthText, 3);
                break;

            case 6:
                LoanChartFragment loanChartFragment = (LoanChartFragment)target;
                // Only VISIBLE counts as shown, so an INVISIBLE chart becomes VISIBLE on the next
                // tap.
                if (loanChartFragment.pieChart.getVisibility() == View.VISIBLE) {
                    loanChartFragment.pieChart.setVisibility(View.GONE);
                } else {
                    loanChartFragment.pieChart.setVisibility(View.VISIBLE);
                }
                break;

            /********* KeypadDialogFragment **************/

            case 7:
                // keypadEntry containing "Keypad_1" means input has begun and the display is
                // parsed after grouping separators are stripped; otherwise this first press resets
                // the display to a black "0", marks input as begun and works from 0.
                KeypadDialogFragment keypadFragment = (KeypadDialogFragment)target;
                double dValue;
                String strNumber;
                if (keypadFragment.keypadEntry.contains("Keypad_1")) {
                    strNumber = keypadFragment.display.getText().toString();
                    strNumber = AppUtils.stripGroupingSeparators(strNumber);
                    dValue = Double.parseDouble(strNumber);
                } else {
                    // An OK pressed before any input closes the dialog with no validation and no
                    // result.
                    if (v.getId() == R.id.buttonOK) {
                        keypadFragment.dismissDialog(false, false);
                        return;
                    }
                    keypadFragment.keypadEntry = "Keypad_1";
                    keypadFragment.display.setText("0");
                    keypadFragment.display.setTextColor(ColorResolver.getColor(keypadFragment.getHostContext(),
                            R.color.color_myBlack));
                    strNumber = "0";
                    dValue = 0;
                }

                int id = v.getId();
                // Title taps close the dialog; every other id goes to the digit switch, whose
                // default branch holds the control buttons.
                if (id != R.id.layout_title && id != R.id.imageViewArrowBack && id != R.id.tvTitle) {
                    switch (id) {
                        case R.id.button0:
                            // Each digit button passes the current value, 10 and its digit to
                            // applyKeypadInput; button00 passes 100 and 0 and only acts once the
                            // value is above 0.
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 0);
                            break;
                        case R.id.button00:
                            if (dValue > 0) KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 100, 0);
                            break;
                        case R.id.button1:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 1);
                            break;
                        case R.id.button2:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 2);
                            break;
                        case R.id.button3:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 3);
                            break;
                        case R.id.button4:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 4);
                            break;
                        case R.id.button5:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 5);
                            break;
                        case R.id.button6:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 6);
                            break;
                        case R.id.button7:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 7);
                            break;
                        case R.id.button8:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 8);
                            break;
                        case R.id.button9:
                            KeypadDialogFragment.applyKeypadInput(keypadFragment, dValue, 10, 9);
                            break;
                        default:
                            switch (id) {
                                case R.id.buttonDot:
                                    // The separator is appended only for the "Interest Rate",
                                    // "%-Percent" and "Expenses" job types and only while
                                    // strNumber has no "."; at value 0 the display becomes "0"
                                    // followed by the separator.
                                    if ((keypadFragment.jobType.equals("Interest Rate") ||
                                            keypadFragment.jobType.equals("%-Percent") ||
                                            keypadFragment.jobType.equals("Expenses"))
                                            && !strNumber.contains(".")) {
                                        if (dValue == 0) {
                                            keypadFragment.display.setText("0" + keypadFragment.decimalSeparator);
                                        } else {
                                            keypadFragment.display.setText(keypadFragment.display.getText().toString() + keypadFragment.decimalSeparator);
                                        }
                                    }
                                    break;
                                case R.id.buttonClear:
                                    // A Clear on any nonzero display resets it to "0"; only a
                                    // Clear on a display already reading "0" closes the dialog.
                                    if (keypadFragment.display.getText().toString().contains(keypadFragment.decimalSeparator)) {
                                        keypadFragment.display.setText("0");
                                    } else if (keypadFragment.display.getText().toString().equals("0")) {
                                        // value is already zero: close dialog
                                        keypadFragment.dismissDialog(false, false);
                                    } else {
                                        keypadFragment.display.setText("0");
                                    }
                                    break;
                                case R.id.buttonDelete:
                                    // With more than one character, text containing "." loses its
                                    // last character; other text drops its last digit and
                                    // re-applies the rest, e.g. "1234" passes 123, 1 and 0 to
                                    // applyKeypadInput. A single character resets to "0".
                                    if (strNumber.length() > 1) {
                                        if (strNumber.contains(".")) {
                                            keypadFragment.display.setText(keypadFragment.display.getText().toString().substring(0, keypadFragment.display.getText().toString().length() - 1));
                                        } else {
                                            double mdValue = Double.parseDouble(strNumber.substring(0, strNumber.length() - 1));
                                            KeypadDialogFragment.applyKeypadInput(keypadFragment, mdValue, 1, 0);
                                        }
                                    } else {
                                        keypadFragment.display.setText("0");
                                    }
                                    break;
                                case R.id.buttonOK:
                                    // Ok falls to -1 when the check picked by the dialog title
                                    // fails, after a warning is shown. Property value and loan
                                    // amount need at least 1, down payment must lie between 0 and
                                    // the model's propertyValue, percent down payment at most
                                    // 99.99, interest rate at most 1000; titles matching none of
                                    // these pass unchecked.
                                    int Ok = 1;

                                    String t = keypadFragment.title;
                                    if (t.equals(keypadFragment.getLocalizedString(R.string.tvPropertyValue))) {
                                        if (dValue < 1) {
                                            AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_AmountOutOfRange));
                                            Ok = -1;
                                        }
                                    } else if (t.equals(keypadFragment.getLocalizedString(R.string.tvLoanAmount))) {
                                        if (dValue < 1) {
                                            AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_AmountOutOfRange));
                                            Ok = -1;
                                        }
                                    } else if (t.equals(keypadFragment.getLocalizedString(R.string.tvDownPayment))) {
                                        if ((dValue > LoanModel.getInstance().propertyValue) || (dValue < 0)) {
                                            AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_AmountOutOfRange));
                                            Ok = -1;
                                        }
                                    } else if (t.equals("% " + keypadFragment.getLocalizedString(R.string.tvDownPayment))) {
                                        if (dValue > 99.99) {
                                            AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_AmountOutOfRange));
                                            Ok = -1;
                                        }
                                    } else if (t.equals(keypadFragment.getLocalizedString(R.string.tvInterestRate))) {
                                        if (dValue > 1000) {
                                            AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_AmountOutOfRange));
                                            Ok = -1;
                                        }
                                    } else if (t.equals(keypadFragment.getLocalizedString((LoanModel.getInstance().termInYears) ? R.string.radioBtnYear : R.string.radioBtnMonth))) {
                                        if (LoanModel.getInstance().termInYears) {
                                            if ((dValue > 100) || (dValue < 1)) {
                                                AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_Invalid_Year));
                                                Ok = -1;
                                            }
                                        } else if ((dValue > 1200) || (dValue < 1)) {
                                            AppUtils.showWarningDialog(keypadFragment.getHostContext(), keypadFragment.getLocalizedString(R.string.Alert_Invalid_Year));
                                            Ok = -1;
                                        }
                                    }

                                    if (Ok == 1) {
                                        // Number has changed => return it to the target fragment
                                        if (!keypadFragment.display.getText().toString().equals(keypadFragment.requireArguments().getString("textArg_Value"))) {
                                            // The display text goes back under "DisplayNumber"
                                            // through a direct onActivityResult call on the target
                                            // fragment with its request code and RESULT_OK; text
                                            // equal to the "textArg_Value" argument sends nothing.
                                            Bundle result = new Bundle();
                                            result.putString("DisplayNumber", keypadFragment.display.getText().toString());
                                            Intent data = new Intent().putExtras(result);
                                            keypadFragment.findTargetFragment(true).onActivityResult(keypadFragment.getTargetRequestCode(), Activity.RESULT_OK, data);
                                        }
                                    }
                                    // Reached whether or not a check failed, so the keypad closes
                                    // after any warning.
                                    keypadFragment.dismissDialog(false, false);
                                    break;
                                default:
                                    // Ids not handled above only show a short toast.
                                    Toast.makeText(keypadFragment.getHostContext(), "btnOnclick clicked!",
                                            Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            break;
                    }
                } else {
                    // close dialog if tap on title or arrow back
                    keypadFragment.dismissDialog(false, false);
                }
                break;

            /********* EditHistoryDescriptionDialogFragment **************/

            case 8:
                // On OK the trimmed texts are compared; a changed description is stored trimmed,
                // padded with spaces and cut to exactly 60 characters, so "Home" becomes "Home"
                // plus 56 spaces and longer text is cut at 60. Only a change marks the repository
                // unsaved.
                final EditHistoryDescriptionDialogFragment descDlgFragment = (EditHistoryDescriptionDialogFragment)target;
                if (v.getId() == R.id.buttonOK) {
                    // The host activity must be a Menu_history_activity, or the second cast throws
                    // ClassCastException.
                    HistoryListener historyActivity = (HistoryListener)descDlgFragment.getActivity();
                    int position = descDlgFragment.recordNumber;
                    String newDescription = descDlgFragment.descriptionView.getText().toString();
                    Menu_history_activity hAct = (Menu_history_activity)historyActivity;
                    if (!((HistoryEntry) hAct.historyList.get(position)).description.trim().equals(
                            newDescription.trim())) {
                        ((HistoryEntry) hAct.historyList.get(position)).description =
                                (newDescription.trim() + String.format("%60s", ' ')).substring(0, 60);
                        hAct.adapter.notifyItemChanged(position); // refresh the changed row
                        HistoryRepository.getInstance().saved = Boolean.FALSE;
                    }
                    // Even when the text is unchanged, the row is deselected, the selection count
                    // is reset to 0 and Delete and Edit are disabled with their icons dimmed to
                    // alpha 64 of 255.
                    hAct.selectionStates.set(position, Boolean.FALSE);
                    hAct.adapter.notifyDataSetChanged();

                    // Disable Delete and Edit menu entries
                    hAct.deleteMenuItem.setEnabled(false);
                    hAct.deleteMenuItem.getIcon().setAlpha(64);
                    hAct.editMenuItem.setEnabled(false);
                    hAct.editMenuItem.getIcon().setAlpha(64);
                    hAct.selectedCount = 0;
                }
                // For any button, the soft keyboard is hidden using the clicked view's window
                // token before the dialog is dismissed.
                EditHistoryDescriptionDialogFragment edDlgFragment = (EditHistoryDescriptionDialogFragment)target;
                InputMethodManager alert = (InputMethodManager)edDlgFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                alert.hideSoftInputFromWindow(v.getWindowToken(), 0);
                edDlgFragment.dismiss();
                break;

            // Any type outside 0 to 8 lands here and needs a HelpBubble target.
            default:
                ((HelpBubble) target).popupWindow.dismiss();
                break;
        }
    }
}
