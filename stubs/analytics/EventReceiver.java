// Stand-in for a Firebase Crashlytics internal (not served under this name): the analytics event receiver interface CallbackAdapter implements.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void logBreadcrumb(String name, Bundle params);
}
