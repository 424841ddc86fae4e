// Stand-in for a Firebase Crashlytics internal (not served under this name): the breadcrumb handler CallbackAdapter reads.
package crashlytics;

public final class BreadcrumbHandler {
    public CrashCore core;
}
