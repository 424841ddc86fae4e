// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the API outlines app/ui/BackCallbackHelper calls.
package platform;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformCalls {
    /**
     * Priority PRIORITY_OVERLAY is fixed, as in AppCompat.
     */
    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
