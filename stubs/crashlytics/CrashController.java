// Stand-in for a Firebase Crashlytics internal (not served under this name): CrashlyticsController as CallbackAdapter reads it.
package crashlytics;

public final class CrashController {
    public Workers workers;
}
