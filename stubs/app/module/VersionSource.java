// Stand-in for the Google Play services DynamiteModule.VersionPolicy.IVersions (not served under this name): only what app/ads/AdHelper uses.
package app.module;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String module);

    int getRemoteVersion(Context context, String module, boolean load);
}
