// Stand-in for a Firebase Crashlytics internal (not served under this name): the report user value app/serial/IdentifierEncoder reads.
package app.serial;

public final class IdentifiedRecordData extends IdentifiedRecord {
    public String identifier;
}
