// Stand-in for the UMP consent SDK's consent-form loader (not served under this name): the stand-in never holds a form to show.
package app.consent;

import com.google.android.gms.internal.ads.RewardedAdHolder;

import handlers.ResultHandler;

public final class ConsentSubmitter {
    /**
     * Neither callback is ever called here, unlike the SDK, which reports either success or
     * failure.
     */
    public void submit(RewardedAdHolder onLoaded, ResultHandler onFailed) {
    }
}
