// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (not served under this name): writes values as JSON text.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

public final class JsonEncoderContext {
    public final Writer writer;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.writer = writer;
    }

    /**
     * Quotes String.valueOf for every value and ignores the encoder maps, unlike the JSON encoder,
     * which writes numbers and objects unquoted.
     */
    public void write(Object value) throws IOException {
        writer.write(JSONObject.quote(String.valueOf(value)));
    }

    /**
     * Does nothing here; the real context flushes its JSON writer.
     */
    public void finish() {
    }
}
