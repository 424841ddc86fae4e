// Stand-in for a Firebase Crashlytics internal (not served under this name): CrashlyticsCore as CallbackAdapter reads it.
package crashlytics;

public final class CrashCore {
    public long startTime;
    public Workers workers;
}
