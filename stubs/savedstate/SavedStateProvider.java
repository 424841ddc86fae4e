// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the SavedStateRegistry.SavedStateProvider app/ui/SavedStateRestarter implements.
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
