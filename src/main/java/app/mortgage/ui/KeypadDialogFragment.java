/*
 * A numeric entry dialog. newInstance packs the title, the starting value and the job type into
 * arguments, and onViewCreated reads them back and labels the dot key with the locale's decimal
 * separator. It hands every key, the back arrow and the title to ClickDispatcher instances bound
 * to this fragment. applyKeypadInput takes the number entered so far and a key's value, then
 * either extends the fraction part or rebuilds the formatted integer part on the display, warning
 * when the entry grows too long. Several public members expose Fragment calls under the names
 * ClickDispatcher uses.
 */
package app.mortgage.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.calvalin.android.mortgageloan.R;

import text.TextBuilders;
import app.ui.ClickDispatcher;
import app.util.AppUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Custom numeric keypad dialog for entering an amount.
 */
public class KeypadDialogFragment extends DialogFragment {


    public String title;
    public TextView display;
    public String keypadEntry;
    public String decimalSeparator;
    public String jobType;

    /**
     * Arguments are used instead of constructor parameters so the values survive when the system
     * recreates the fragment.
     */
    public static KeypadDialogFragment newInstance(String title, String value, String jobType) {
        KeypadDialogFragment keypadDialog = new KeypadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("textArg_Title", title);
        bundle.putString("textArg_Value", value);
        bundle.putString("textArg_JobType", jobType);
        keypadDialog.setArguments(bundle);
        return keypadDialog;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.edit_dialog_linearlayout, container);

        // requireDialog throws when the fragment has no dialog; the exception is swallowed so the
        // view is still returned.
        try {
            requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception ignored) {}
        return root;
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Set in onStart, when the dialog's window exists; requireDialog throws here if the
        // fragment is shown without a dialog.
        requireDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {
        final int[] buttonIds = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button00, R.id.buttonClear, R.id
                .buttonOK, R.id.buttonDot};


        // Formatting 1.38 and taking the second character yields the separator: "1.38" gives "."
        // and "1,38" gives ",".
        decimalSeparator = NumberFormat.getInstance(Locale.getDefault()).format(1.38).substring(1, 2); // decimal separator of the default locale
        title = requireArguments().getString("textArg_Title");
        jobType = requireArguments().getString("textArg_JobType");

        TextView pTitle = root.findViewById(R.id.tvTitle);
        pTitle.setText(title);
        Button buttonDot = root.findViewById(R.id.buttonDot);
        buttonDot.setText(decimalSeparator);

        display = root.findViewById(R.id.etDisplay);

        String str = requireArguments().getString("textArg_Value");
        display.setText(str);

        ImageView arrowBack = root.findViewById(R.id.imageViewArrowBack);
        arrowBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        arrowBack.setOnClickListener(new ClickDispatcher(this));
        pTitle.setOnClickListener(new ClickDispatcher(this));
        View pTitleLayout = root.findViewById(R.id.layout_title);
        pTitleLayout.setOnClickListener(new ClickDispatcher(this));


        // The bound 14 matches the number of ids in buttonIds, from the ten digits to the dot key,
        // so adding an id means raising this bound too.
        for (int i = 0; i < 14; i++) {
            Button button = root.findViewById(buttonIds[i]);
            button.setOnClickListener(new ClickDispatcher(this));
        }
        ImageButton imagebuttonDelete = root.findViewById(R.id.buttonDelete);
        imagebuttonDelete.setOnClickListener(new ClickDispatcher(this));

        // The display text color depends on the chosen keypad style.
        keypadEntry = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("key_keypadEntry", "Keypad_2");

        // Any stored value containing "Keypad_1" gives black text; every other value, including
        // the default, gives gray.
        if(!keypadEntry.contains("Keypad_1")) {
            display.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_myGray));
        }
        else {
            display.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_myBlack));
        }
    }


    // The names ClickDispatcher calls these Fragment members by.
    public final Context getHostContext() {
        return requireContext();
    }

    public final String getLocalizedString(int resId) {
        return getString(resId);
    }

    /**
     * Both flags are ignored, and the dialog is always dismissed with the plain dismiss call.
     */
    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    /**
     * The required flag is ignored, so a null target is returned as is.
     */
    public final Fragment findTargetFragment(boolean required) {
        return getTargetFragment();
    }

    /**
     * Handles one key press. In the integer case the display becomes index times base plus cbVal.
     * For example, index 12, base 10 and cbVal 3 give 123, shown as "123"; 1234 shows as "1,234"
     * in a locale with comma grouping.
     */
    public static void applyKeypadInput(KeypadDialogFragment keypadDialog, double index, int base, int cbVal){
        String inputQty = keypadDialog.display.getText().toString();
        // The fraction branch is taken when the text holds a separator and either index is
        // positive, or index is zero and the text has at most five characters, such as "0.5".
        if(inputQty.contains(keypadDialog.decimalSeparator) && (index > 0 || (index == 0 && inputQty.length() <= (5))
        )) {

            int startPoint = inputQty.indexOf(keypadDialog.decimalSeparator);
            String mString = inputQty.substring(startPoint);

            // The part from the separator on may have at most four characters before appending, so
            // ".123" still takes a key and ".1234" triggers the warning.
            if(mString.length() > (4)) {
                AppUtils.showWarningDialog(keypadDialog.requireContext(), keypadDialog.getString(R.string.Alert_AmountOutOfRange));
            }
            else {
                // base 100 appends "00"; any other base appends cbVal as its decimal digits.
                inputQty = "" + TextBuilders.newBuilder(inputQty)
                        .append(base == 100 ? "00" : String.format("%d", cbVal));

                keypadDialog.display.setText(inputQty);
            }
        }
        else{
            // Length counts the grouping characters of the formatted text. Base 100 is refused
            // from 14 characters, other bases from 15, and with base 1 neither limit applies.
            if(inputQty.length() >= (15) && base != 1 ||
                    inputQty.length() >= (14) && base == 100){
                AppUtils.showWarningDialog(keypadDialog.requireContext(), keypadDialog.getString(R.string.Alert_AmountOutOfRange));
            }
            else{
                index = index * base + cbVal;

                // The default number instance groups digits and rounds to at most three fraction
                // digits.
                NumberFormat mFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                keypadDialog.display.setText(""+mFormat.format(index));

            }
        }
    }



}
