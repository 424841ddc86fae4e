/*
 * Base component that reaches its MeasurementApp host and returns the host's helpers, checking
 * that each stored helper is initialized first. Every method casts host to MeasurementApp, so a
 * host of any other type throws ClassCastException.
 */
package app.measurement;

public abstract class ServiceHelper extends base.Component {
    @Override
    public final void onInitialize() {
        MeasurementApp app = (MeasurementApp) host;
        Lifecycle lifecycle = app.lifecycle;
        // The lifecycle must pass the started check before ensureReady is called on it.
        MeasurementApp.checkStarted(lifecycle);
        lifecycle.ensureReady();
    }

    public final AppManager getAppManager() {
        // Returned as the host's getter gives it, with no checkInitialized call here, just as in
        // getTelemetry.
        return ((MeasurementApp) host).getAppManager();
    }

    public final Storage getStorage() {
        MeasurementApp app = (MeasurementApp) host;
        MeasurementApp.checkInitialized(app.storage);
        return app.storage;
    }

    public final DataHelper getDataHelper() {
        MeasurementApp app = (MeasurementApp) host;
        DataHelper dataHelper = app.dataHelper;
        MeasurementApp.checkInitialized(dataHelper);
        return dataHelper;
    }

    public final EventHelper getEventHelper() {
        MeasurementApp app = (MeasurementApp) host;
        EventHelper eventHelper = app.eventHelper;
        MeasurementApp.checkInitialized(eventHelper);
        return eventHelper;
    }

    public final Telemetry getTelemetry() {
        return ((MeasurementApp) host).getTelemetry();
    }

    public final SessionHelper getSessionHelper() {
        MeasurementApp app = (MeasurementApp) host;
        SessionHelper sessionHelper = app.sessionHelper;
        MeasurementApp.checkInitialized(sessionHelper);
        return sessionHelper;
    }
}
