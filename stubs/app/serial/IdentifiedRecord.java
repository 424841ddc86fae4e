// Stand-in for a Firebase Crashlytics internal (not served under this name): the report user type app/serial/IdentifierEncoder encodes.
package app.serial;

public abstract class IdentifiedRecord {
}
