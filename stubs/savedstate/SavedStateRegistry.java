// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the SavedStateRegistry members app/ui/SavedStateRegistrar and SavedStateRestarter call.
package savedstate;

import android.os.Bundle;

public class SavedStateRegistry {
    public void register(String key, SavedStateProvider provider) {
    }

    /**
     * Always null here; AndroidX returns the saved bundle once and then removes it.
     */
    public Bundle consumeRestoredState(String key) {
        return null;
    }
}
