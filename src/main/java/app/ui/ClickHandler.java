/*
 * Serves as one click listener with three behaviours, picked by which constructor built it. Each
 * constructor sets mode and stores its arguments in the untyped fields, and onClick casts them
 * back according to mode. The toggle and keypad branches return from the switch, so only mode 0
 * reaches the reflective code after it. That code resolves the named method on the first click and
 * caches it in target and owner, so later clicks only invoke it.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.mortgage.ui.KeypadDialogFragment;
import app.mortgage.ui.LoanFormFragment;
import app.mortgage.ui.LoanModel;
import app.mortgage.ui.SimplifiedLoanFragment;

import com.calvalin.android.mortgageloan.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; onClick relies on it to know which casts of subject, key, owner and
     * target are valid.
     */
    public final int mode;

    // What the shared fields hold depends on the mode: 0 resolves an android:onClick
    // method by name, 1 toggles the term unit, 2 opens the keypad dialog.
    public final Object subject;
    public final Object key;
    /**
     * owner and target are not final because mode 0 fills them lazily on the first click.
     */
    public Object owner;
    public Object target;

    public ClickHandler(SimplifiedLoanFragment owner, String methodName, TextView valueLabel, String labelPrefix) {
        this.mode = 2;
        this.owner = owner;
        this.key = methodName;
        this.target = valueLabel;
        this.subject = labelPrefix;
    }

    public ClickHandler(LoanFormFragment owner, LoanModel settings, TextView toggleLabel, TextView periodLabel) {
        this.mode = 1;
        this.owner = owner;
        this.subject = settings;
        this.key = toggleLabel;
        this.target = periodLabel;
    }

    public ClickHandler(View sourceView, String methodName) {
        this.mode = 0;
        this.subject = sourceView;
        this.key = methodName;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1: {
                LoanFormFragment owner = (LoanFormFragment) this.owner;
                LoanModel settings = (LoanModel) subject;
                TextView toggleLabel = (TextView) key;
                TextView periodLabel = (TextView) target;
                // termInYears holds the current unit; each click flips it and rewrites both labels
                // to match the new unit.
                if (settings.termInYears) {
                    toggleLabel.setText(owner.getString(R.string.tvYears) + " - " + owner.getString(R.string.radioBtnMonth));
                    periodLabel.setText(owner.getString(R.string.radioBtnMonth));
                    settings.termInYears = false;
                } else {
                    toggleLabel.setText(owner.getString(R.string.tvYears) + " - " + owner.getString(R.string.radioBtnYear));
                    periodLabel.setText(owner.getString(R.string.radioBtnYear));
                    settings.termInYears = true;

                    // Only switching back to years converts the stored length. A value above 100
                    // is taken as months and integer-divided by 12, so 360 becomes 30 and 150
                    // becomes 12, and the years field is rewritten. Switching to months leaves the
                    // number unchanged.
                    if (settings.termLength > 100) {
                        settings.termLength = settings.termLength / 12;
                        owner.yearsInput.setText(Integer.toString(settings.termLength));
                    }
                }
                // Runs after either direction so results reflect the new unit.
                owner.recalculate();
                return;
            }
            case 2: {
                SimplifiedLoanFragment owner = (SimplifiedLoanFragment) this.owner;
                String methodName = (String) key;
                TextView valueLabel = (TextView) target;
                String labelPrefix = (String) subject;
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                // Without a fragment manager the click does nothing.
                if (fragmentManager != null) {
                    String title = methodName;
                    String initialValue = valueLabel.getText().toString();
                    String label = labelPrefix;
                    KeypadDialogFragment dialog = KeypadDialogFragment.newInstance(title, initialValue, label);
                    KeypadDialogFragment result = dialog;
                    SimplifiedLoanFragment listener = owner;
                    // The owner becomes the target fragment and the clicked view's id is the
                    // request code; the method name serves as both dialog title and fragment tag.
                    result.setTargetFragment(listener, v.getId());
                    result.show(fragmentManager, methodName);
                }
                return;
            }
        }
        // A null target means no method has been resolved yet; once it is cached, later clicks
        // skip the search.
        if (target == null) {
            lookup: {
                View sourceView = (View) subject;
                Context candidate = sourceView.getContext();
                // Walk up the context chain until a context declares the named method.
                while (candidate != null) {
                    try {
                        // Restricted contexts are skipped. getMethod matches only public methods,
                        // inherited ones included, that take exactly one View.
                        if (!candidate.isRestricted()) {
                            Method found = candidate.getClass()
                                    .getMethod((String) key, View.class);
                            if (found != null) {
                                target = found;
                                owner = candidate;
                                // Leaving the labelled block skips the exception and falls through
                                // to invoke the cached method on the context that declared it.
                                break lookup;
                            }
                        }
                    } catch (NoSuchMethodException e) {
                        // not declared here; try the base context
                    }
                    // Only a ContextWrapper exposes a base context; any other context ends the
                    // search.
                    if (candidate instanceof ContextWrapper) {
                        candidate = ((ContextWrapper) candidate).getBaseContext();
                    } else {
                        candidate = null;
                    }
                }

                // Reached only when no context in the chain has the method. The message names the
                // method, the view class and, if set, the view's id resource name.
                int id = sourceView.getId();
                StringBuilder idDescription = new StringBuilder();
                // -1 is View.NO_ID, so a view without an id adds nothing; otherwise " with id
                // '<entry name>'" is appended.
                if (id == -1) {
                    idDescription.append("");
                } else {
                    idDescription.append(" with id '")
                            .append(sourceView.getContext()
                                    .getResources()
                                    .getResourceEntryName(id))
                            .append("'");
                }

                throw new IllegalStateException("Could not find method " + (String) key
                        + "(View) in a parent or ancestor Context for android:onClick attribute"
                        + " defined on view " + sourceView.getClass() + idDescription);
            }
        }

            // Invokes on the resolved context, passing the clicked view; access failures and
            // exceptions thrown inside the method are both rethrown as IllegalStateException
            // wrapping the original.
            try {
                ((Method) target).invoke(owner, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Could not execute method for android:onClick", e);
            }
        }
}
