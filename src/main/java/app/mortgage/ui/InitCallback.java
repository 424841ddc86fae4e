/*
 * Its one callback has an empty body, so completion changes no state.
 */
package app.mortgage.ui;

import app.ads.AdsInitializer;

// Told when the ads SDK has started; the app needs nothing further from it.
public final class InitCallback {
    public void onInitializationComplete(AdsInitializer status) {
    }
}
