// Stand-in for the Google Play services DynamiteModule.VersionPolicy (not served under this name): only what app/ads/AdHelper implements.
package app.module;

import android.content.Context;

public interface VersionPolicy {
    VersionSelection compareVersions(Context context, String module, VersionSource source);
}
