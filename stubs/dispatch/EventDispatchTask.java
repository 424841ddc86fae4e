// Stand-in for a Firebase measurement internal (not served under this name): the task that hands an event on.
package dispatch;

import android.os.Bundle;

import app.bridge.CallbackAdapter;

public final class EventDispatchTask implements Runnable {
    public EventDispatchTask(CallbackAdapter hook, String appId, String name, Bundle params, int kind) {
    }

    /**
     * Does nothing here, so the event goes nowhere.
     */
    @Override
    public void run() {
    }
}
