// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): only what app/ui/ActionModeCallbackWrapper calls.
package views;

import android.view.View;

public final class InsetsSupport {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
