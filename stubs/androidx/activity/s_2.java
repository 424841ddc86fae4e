// Stand-in for an obfuscated androidx.activity lambda class (no real class has this name): only what app/ui/BackCallbackHelper builds.
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class s_2 implements OnBackInvokedCallback {
    public s_2(int kind, Object target) {
    }

    @Override
    public void onBackInvoked() {
    }
}
