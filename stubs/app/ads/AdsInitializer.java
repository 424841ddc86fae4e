// Stand-in for the Google Mobile Ads SDK's MobileAds singleton and its settings manager (not served under these
// names): start-up completes at once (no network) and calls the listeners MainActivity.initializeAds added.
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import adkit.RequestConfig;
import app.mortgage.ui.InitCallback;
import com.google.android.gms.internal.ads.wo;

public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public boolean appMuted;
    public final List<InitCallback> listeners = new ArrayList<>();
    /** The settings manager the SDK binds to (its calls are binder calls); the stand-in answers them itself. */
    public AdsInitializer service;
    public final RequestConfig requestConfig = new RequestConfig();

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public AdsInitializer status() {
        return this;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = this;
        }
    }

    public void registerListener(SettingsListener listener) throws RemoteException {
    }

    public void setAdapterCreator(wo creator) throws RemoteException {
    }

    /**
     * The configuration is dropped here, whereas the SDK applies it to later ad requests.
     */
    public void setRequestConfiguration(ConfigRequest request) throws RemoteException {
    }

    public void setAppMuted(boolean muted) throws RemoteException {
        appMuted = muted;
    }

    /**
     * The listeners run at once, on the calling thread, unlike MobileAds, which reports completion
     * later on the main thread.
     */
    public void startInitialization(Context context) {
        List<InitCallback> done;
        synchronized (initLock) {
            initializing = false;
            initialized = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitCallback listener : done) {
            listener.onInitializationComplete(status());
        }
    }
}
