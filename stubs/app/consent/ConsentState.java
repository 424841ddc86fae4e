// Stand-in for the UMP consent SDK's ConsentInformation interface (not served under this name): the "can ads be requested" answer.
package app.consent;

public interface ConsentState {
    boolean canShowAds();
}
