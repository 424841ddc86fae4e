// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served under this name): a load succeeds with a
// placeholder ad; show() runs its full-screen callbacks with the reward between showed and dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdServiceBinder;
import app.ads.CallbackBinder;

public final class wt {
    public final AdServiceBinder c = new AdServiceBinder();

    public static void a(Context context, String adUnitId, q3.g_2 request, c4.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.p(new wt()));
    }

    public void setFullScreenContentCallback(z5.a_2 callback) {
        c.callback = new CallbackBinder(callback);
    }

    public void show(Activity activity, Runnable onReward) {
        c.present(onReward);
    }
}
