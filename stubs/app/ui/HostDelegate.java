// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AppCompatDelegate members app/ui/SavedStateRegistrar calls.
package app.ui;

import android.os.Bundle;

public interface HostDelegate {
    void setUp();

    void restoreState(Bundle state);
}
