// Stand-in for Firebase encoders (not served under this name): the ObjectEncoder app/serial/IdentifierEncoder implements.
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
