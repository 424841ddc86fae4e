// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AppCompatSpinner.DropdownPopup members app/ui/ItemClickDispatcher uses.
package widget;

import android.widget.AdapterView;
import android.widget.ListAdapter;

public class DropdownListPopup {
    public AdapterView<?> spinner;
    public ListAdapter adapter;

    /**
     * Does nothing here; ListPopupWindow hides the popup.
     */
    public void dismiss() {
    }
}
