// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AppCompatActivity members app/ui/SavedStateRegistrar and SavedStateRestarter use.
package app.ui;

import savedstate.SavedStateRegistry;

public abstract class HostActivity {
    public StateController stateController;

    public abstract HostDelegate delegate();

    public static class StateController {
        public SavedStateRegistry registry;
    }
}
