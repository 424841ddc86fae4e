// Stand-in for a Firebase measurement internal (not served under this name): the app metadata sent to the service.
package app.measurement;

public final class AppInfo {
}
