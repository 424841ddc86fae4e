// Stand-in for a Firebase measurement internal (not served under this name): decodes a consent character.
package app.measurement;

public final class ConsentCodec {
    public static ConsentState fromCode(char code) {
        return code == '1' ? ConsentState.GRANTED : code == '0' ? ConsentState.DENIED : ConsentState.UNINITIALIZED;
    }
}
