// Stand-in for the UMP consent SDK's consent store (not served under this name): its preferences and the keys it wrote.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class ConsentStore {
    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet<String> writtenKeys = new HashSet<>();

    public ConsentStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
