// Stand-in for Firebase Crashlytics' settings provider (not served): the settings source an uncaught-exception report reads.
package crashlytics;

public interface SettingsProvider {
}
