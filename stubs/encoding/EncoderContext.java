// Stand-in for Firebase encoders (not served under this name): the ObjectEncoderContext app/serial/IdentifierEncoder writes to.
package encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldKey field, Object value) throws IOException;
}
