/*
 * Turns an identified record into one keyed field through the shared encoding API, via a stateless
 * singleton.
 */
package app.serial;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

// Writes the identifier of an `IdentifiedRecord` under the "identifier" field.
public final class IdentifierEncoder implements ValueEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    public static final FieldKey IDENTIFIER_KEY =
            FieldKey.of("identifier");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        IdentifiedRecord identifier = (IdentifiedRecord) obj;
        EncoderContext efd = (EncoderContext) obj2;
        efd.add(IDENTIFIER_KEY, ((IdentifiedRecordData) identifier).identifier);
    }
}
