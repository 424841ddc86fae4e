/*
 * Static helpers around the platform back-invocation dispatcher: getDispatcher fetches an
 * activity's dispatcher, registerCallback wraps the delegate in a new callback and registers it,
 * and unregisterCallback removes a callback returned earlier. Dispatchers and callbacks are passed
 * as Object, so arguments of other types fail with ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

import platform.PlatformCalls;

/*
    Helper class to access back invocation handling.
*/

public abstract class BackCallbackHelper {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher,
                                                         ActivityDelegate onBackInvtd) {
        // A null delegate fails here with NullPointerException, before any callback is built or
        // registered.
        Objects.requireNonNull(onBackInvtd);
        OnBackInvokedCallback onBackInvokedCallback = new androidx.activity.s_2(1, onBackInvtd);
        PlatformCalls.registerOnBackInvokedCallback((OnBackInvokedDispatcher)dispatcher, onBackInvokedCallback);
        // Callers must keep this returned callback, since it is the one unregisterCallback needs
        // later.
        return onBackInvokedCallback;
    }

    public static void unregisterCallback(Object dispatcher, Object onBackInvtd) {
        OnBackInvokedCallback onBackInvokedCallback = PlatformCalls.asOnBackInvokedCallback(onBackInvtd);
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }
}
