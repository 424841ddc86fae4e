/*
 * Binder interface listing the remote measurement calls: logging events, setting and querying user
 * and conditional properties, sessions, trigger URIs, data resets and uploads. Most calls carry a
 * RequestInfo. Some return lists or bytes directly, while fetchTriggerUris delivers its results
 * through a listener. It also declares null component constants, a default factory for a scheduler
 * client, and static checks that all forward to MeasurementCore.requireInitialized.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    void clearData(RequestInfo requestInfo);

    void endSession(RequestInfo requestInfo);

    void fetchTriggerUris(RequestInfo requestInfo, Bundle bundle, TriggerUrisListener triggerUrisListener);

    String getAppInstanceId(RequestInfo requestInfo);

    AppMetadata getAppMetadata(RequestInfo requestInfo);

    List getConditionalProperties(String origin, String name, RequestInfo requestInfo);

    List getTriggerUris(String appId, String origin, String name);

    List getUserProperties(String appId, String origin, String name, boolean includeAll);

    void logEvent(UpdateChecker updateChecker, RequestInfo requestInfo);

    void logTimedEntry(long timestamp, String key, String name, String value);

    byte[] packageEvent(UpdateChecker updateChecker, String appId);

    List parseEventParams(Bundle bundle, RequestInfo requestInfo);

    List queryUserProperties(String origin, String name, boolean includeAll, RequestInfo requestInfo);

    void registerEventHandler(RequestInfo requestInfo, EventHandler eventHandler);

    void registerTriggerCallback(RequestInfo requestInfo, TriggerCallback triggerCallback, TriggerHandler triggerHandler);

    void resetAppData(RequestInfo requestInfo);

    void resetData(RequestInfo requestInfo);

    void sendSessionStart(RequestInfo requestInfo);

    void setConditionalProperty(ConditionalProperty conditionalProperty, RequestInfo requestInfo);

    void setDefaultEventParams(Bundle bundle, RequestInfo requestInfo);

    void setUserProperty(UserProperty userProperty, RequestInfo requestInfo);

    void startMeasurement(RequestInfo requestInfo);

    void uploadPendingData(RequestInfo requestInfo);

    // CallbackAdapter and AppLifecycleTask kinds 1-3 also name the measurement core so; the binder interface holds
    // none of its components, and its checks find them not created.
    MeasurementCore core = null;
    /**
     * Interface fields are implicitly public, static and final, so each of these constants stays
     * null for every implementation.
     */
    ScheduledTask uploadScheduler = null;
    MeasurementStore store = null;
    ServiceManager manager = null;
    MeasurementLogger logger = null;

    /**
     * Each call constructs a fresh ServiceClient, and nothing is cached, so two calls return
     * distinct objects.
     */
    default ServiceClient getScheduler() {
        return new ServiceClient();
    }

    /**
     * The four checks have identical bodies; the method name only marks at the call site which
     * component is meant.
     */
    static void checkScheduler(Object component) {
        MeasurementCore.requireInitialized(component);
    }

    static void checkStore(Object component) {
        MeasurementCore.requireInitialized(component);
    }

    static void checkManager(Object component) {
        MeasurementCore.requireInitialized(component);
    }

    static void checkLogger(Object component) {
        MeasurementCore.requireInitialized(component);
    }
}
