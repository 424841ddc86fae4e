// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder (not served under this name): the settings CallbackAdapter reads.
package json;

import java.util.Map;

public final class JsonEncoderConfig {
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
