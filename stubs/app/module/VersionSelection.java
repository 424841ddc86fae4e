// Stand-in for the Google Play services DynamiteModule.VersionPolicy.SelectionResult (not served under this name): only what app/ads/AdHelper uses.
package app.module;

public class VersionSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
