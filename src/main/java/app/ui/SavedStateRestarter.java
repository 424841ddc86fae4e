/*
 * Supplies bundles for saved state in one of two modes, fixed by the constructor.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import savedstate.SavedStateProvider;
import savedstate.SavedStateRegistry;

public final class SavedStateRestarter implements SavedStateProvider {
    // Mode 0 saves for a host activity, mode 1 saves the classes to restore.
    public final int mode;
    public final Object target;

    /**
     * Registers itself under "androidx.savedstate.Restarter" as soon as it is built, starting with
     * an empty class set.
     */
    public SavedStateRestarter(SavedStateRegistry registry) {
        mode = 1;
        // A LinkedHashSet drops duplicate names while keeping the order in which they were added.
        target = new LinkedHashSet<String>();
        registry.register("androidx.savedstate.Restarter", this);
    }

    public SavedStateRestarter(HostActivity host) {
        mode = 0;
        target = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle saveState() {
        switch (mode) {
            case 0: {
                Bundle bundle = new Bundle();
                // The host's delegate adds nothing to the saved bundle.
                ((HostActivity) target).delegate();
                return bundle;
            }
            default: {
                Bundle bundle = new Bundle();
                // The set is copied into an ArrayList because the bundle stores string lists, not
                // sets; the list keeps the set's iteration order.
                bundle.putStringArrayList("classes_to_restore", new ArrayList<>((Set<String>) target));
                return bundle;
            }
        }
    }
}
