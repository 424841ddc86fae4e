// Stand-in for the Google Play services DynamiteModule version queries (not served under this name): only what app/ads/AdHelper calls.
package app.module;

import android.content.Context;

public final class ModuleVersions {
    public static int queryLocalVersion(Context context, String module) {
        return 0;
    }

    public static int queryRemoteVersion(Context context, String module, boolean load) {
        return 0;
    }
}
