// Stand-in for Firebase encoders (not served under this name): the FieldDescriptor app/serial/IdentifierEncoder makes.
package encoding;

public final class FieldKey {
    public final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }
}
