// Stand-in for Firebase Analytics' FirebaseAnalytics (its public version holds no field a): getInstance and the
// measurement client whose event call path keeps what is logged in memory (no network).
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.n1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final n1_2 a = new n1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
