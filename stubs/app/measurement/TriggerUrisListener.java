// Stand-in for a Firebase measurement internal (not served under this name): only what app/measurement/TriggerUrisCallback implements.
package app.measurement;

import java.util.List;

public interface TriggerUrisListener {
    void onTriggerUris(List uris);
}
