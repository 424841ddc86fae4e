package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.mortgage.ui.AdStateListener;
import app.mortgage.ui.ConsentResetAction;
import app.mortgage.ui.RemoveAdsCallback;

// The app's rewarded-ad holder: z is the loaded ad. R8 merged the consent form's loaded listener into this class.
public final class su1 {
    public wt z;

    public su1() {
    }

    // The consent form's loaded listener; the form is never available, so nothing calls it back.
    public su1(Activity activity, ConsentResetAction onDismissed) {
    }

    // Shows the held ad; its reward starts the ad-free period.
    public final void a(Activity activity) {
        z.setFullScreenContentCallback(new AdStateListener(0, this));
        z.show(activity, new RemoveAdsCallback(null, activity, 1));
    }
}
