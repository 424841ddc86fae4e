/*
 * Holds ad request options taken from an AdRequestOptionsBuilder; the constructor copies the
 * builder's references, wrapping three sets as read-only views.
 */
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdRequestOptions {
    public final Set keywords;
    public final Bundle extras;
    public final Set mediationExtras;
    public final Bundle customTargeting;
    public final Set contentUrls;
    public final int maxAdContentRating;
    public final ArrayList testDeviceIds;
    /**
     * This is the only non-final field; it starts at 0 and is not set from the builder.
     */
    public long lastUpdated = 0;
    public final int tagForChildDirected;
    public final boolean testMode;

    public AdRequestOptions(AdRequestOptionsBuilder builder) {
        // A null builder throws NullPointerException through throw null.
        if (builder == null) {
            throw null;
        }
        this.testDeviceIds = builder.testDeviceIds;
        // These are views, not copies, so later changes to the builder's sets still show here; the
        // list and bundles are shared as they are.
        this.mediationExtras = Collections.unmodifiableSet(builder.mediationExtras);
        this.extras = builder.extras;
        this.keywords = Collections.unmodifiableSet(builder.keywords);
        this.customTargeting = builder.customTargeting;
        this.contentUrls = Collections.unmodifiableSet(builder.contentUrls);
        Collections.unmodifiableMap(builder.networkExtras);
        this.tagForChildDirected = builder.tagForChildDirected;
        this.testMode = builder.testMode;
        this.maxAdContentRating = builder.maxAdContentRating;
    }
}
