// Stand-in for a Firebase Crashlytics internal (not served under this name): the breadcrumb source interface CallbackAdapter implements.
package breadcrumb;

import crashlytics.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerEventReceiver(BreadcrumbHandler handler);
}
