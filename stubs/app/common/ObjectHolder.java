// Stand-in for a Firebase measurement internal (not served under this name): a holder of one value.
package app.common;

public final class ObjectHolder {
    public Object value;
}
