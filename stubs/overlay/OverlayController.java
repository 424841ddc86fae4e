// Stand-in for the Google Mobile Ads SDK's internal ad overlay (AdOverlay implementation): the close reason and
// the overlay's activity that its close button uses.
package overlay;

import android.app.Activity;

public class OverlayController {
    public int closeReason = 1;
    public Activity activity;
}
