/*
 * Routes many unrelated callbacks through one `delegate` field, and each method casts it to the
 * type its role needs. One instance therefore serves only the roles whose cast matches the object
 * it was built with or later given. The main paths are: a deferred deep link response is checked,
 * logged as an event, stored in shared preferences and announced by broadcast; analytics events
 * become timestamped breadcrumb log entries; uncaught exceptions are chained onto a worker queue
 * and waited for; cached settings are read from a file; and key/value rows from a content provider
 * become a map.
 */
package app.bridge;

import crashlytics.BreadcrumbHandler;
import crashlytics.CommonUtils;
import crashlytics.CrashController;
import crashlytics.CrashCore;
import crashlytics.LogEntryTask;
import crashlytics.SettingsProvider;
import crashlytics.TaskAwaiter;
import crashlytics.UncaughtExceptionTask;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import adutil.AdLog;

import analytics.EventReceiver;

import breadcrumb.BreadcrumbSource;

import callback.ActionCallback;

import chain.ContinuationAdapter;

import androidx.collection.ArrayMap;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.jn;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.measurement.f5_2;
import com.calvalin.android.mortgageloan.Menu_history_activity;
import com.calvalin.android.mortgageloan.R;

import dispatch.EventDispatchTask;

import factory.InstanceFactory;

import inject.InstanceProvider;

import provider.ValueSource;

import worker.TaskWorker;

import app.mortgage.ui.AdStateListener;
import app.mortgage.ui.DataListener;

import app.measurement.ConsentCodec;
import app.measurement.ConsentState;
import app.measurement.MeasurementCallback;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementHelper;
import app.measurement.MeasurementHook;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementPrefs;
import app.measurement.MeasurementService;

import tasks.SuccessHandler;
import tasks.TaskResult;
import tasks.TaskResultImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeoutException;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import org.json.JSONException;
import org.json.JSONObject;

import history.HistoryRepository;

import app.ads.AdServiceBinder;
import app.ads.CallbackBinder;

import app.util.AppUtils;

public final class CallbackAdapter implements MeasurementCallback, MeasurementHook, ValueSource, BreadcrumbSource, EventReceiver, SuccessHandler, InstanceProvider, InstanceFactory, ActionCallback, DataListener {

    /**
     * Set by the constructor or by registerEventReceiver and never checked for type. A method
     * called on an instance whose delegate is of another type fails with ClassCastException, while
     * a null delegate passes the cast and is handled only where a method checks for null.
     */
    public Object delegate;

    public static CallbackAdapter instance;

    public CallbackAdapter(Object delegate){
        this.delegate = delegate;
    }

    public CallbackAdapter() {
    }

    /**
     * Copies every key of params unchanged into a nested object and returns text shaped as
     * {"name":…,"parameters":{…}}. For example, name "tap" with a bundle holding id=5 gives name
     * "tap" and parameters {"id":5}. A NaN or infinite double value makes JSONObject.put throw
     * JSONException, which reaches the caller.
     */
    public static String buildEventJson(String name, Bundle params) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            paramsJson.put(key, value);
        }
        eventJson.put("name", name);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    public static CallbackAdapter fromString(String payload) {
        // Only a payload of exactly one character is decoded. Null, "" and longer text such as
        // "ab" all give UNINITIALIZED without calling ConsentCodec.
        ConsentState state = TextUtils.isEmpty(payload) || payload.length() > 1 ? ConsentState.UNINITIALIZED : ConsentCodec.fromCode(payload.charAt(0));
        return new CallbackAdapter(state);
    }

    /**
     * Does nothing when no ad is held. Otherwise the ad is shown first and then a callback
     * wrapping an AdStateListener bound to this adapter is installed on the ad's service binder,
     * if that binder is non-null. A RemoteException is only logged, so the ad stays shown without
     * the callback.
     */
    public void attachActivity(Activity activity) {
        InterstitialAd ad = (InterstitialAd) this.delegate;
        if (ad != null) {
            ad.show(activity);
            InterstitialAd currentAd = (InterstitialAd) this.delegate;
            AdStateListener listener = new AdStateListener(1, this);
            jn internalAd = (jn) currentAd;
            try {
                AdServiceBinder service = internalAd.c;
                if (service != null) {
                    service.setCallback(new CallbackBinder(listener));
                }
            } catch (RemoteException e) {
                AdLog.log("#007 Could not call remote method.", e);
            }
        }
    }


    @Override
    public TaskResult succeedTask(Object arg) {
        return tv0.e(true);
    }

    @Override
    public void onDeferredDeepLinkResponse(String url, int statusCode, Throwable error, byte[] body, Map headers) {
        MeasurementCore measurement = (MeasurementCore) this.delegate;
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
            MeasurementPrefs prefs = measurement.prefs;
            MeasurementHelper helper = measurement.helper;
            MeasurementCore.requireStarted(prefs);
            // Marked as fetched before the body is examined, so an empty, unparsable or unusable
            // response still counts as fetched.
            prefs.deepLinkFetched.set(true);
            MeasurementLogger logger = measurement.logger;

            String str;
            String gclid;
            String gbraid;
            String gadSource;
            Bundle newBundle;
            double deepLinkTimestamp;
            String deepLinkUrl;
            // A null or zero-length body is only logged, and no event or preference is written.
            if (body == null || body.length == 0) {
                MeasurementCore.requireInitialized(logger);
                logger.debug.log("Deferred Deep Link response empty.");
            } else {
                try {
                    // Decoded with the platform default charset.
                    str = new String(body);
                    JSONObject jsonObject = new JSONObject(str);
                    // A missing "deeplink" key yields "" through the default, which ends
                    // processing here with no event.
                    deepLinkUrl = jsonObject.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLinkUrl)) {
                        MeasurementCore.requireInitialized(logger);
                        logger.debug.log("Deferred Deep Link is empty.");
                        return;
                    }

                    gclid = jsonObject.optString("gclid", "");
                    gbraid = jsonObject.optString("gbraid", "");
                    gadSource = jsonObject.optString("gad_source", "");
                    // A missing timestamp becomes 0.0 and is still stored below.
                    deepLinkTimestamp = jsonObject.optDouble("timestamp", 0.0D);
                    newBundle = new Bundle();
                    MeasurementCore.requireStarted(helper);
                    if (!TextUtils.isEmpty(deepLinkUrl)) {
                        // The link is only used when some activity can open it.
                        List<ResolveInfo> resolveInfos = helper.getContext().getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLinkUrl)), 0);
                        if (resolveInfos == null || resolveInfos.isEmpty()) {
                            MeasurementCore.requireInitialized(logger);
                            logger.warn.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLinkUrl);
                            return;
                        }

                        // gbraid and gad_source are added only when present, while gclid is always
                        // put and may be an empty string.
                        if (!TextUtils.isEmpty(gbraid)) {
                            newBundle.putString("gbraid", gbraid);
                        }

                        if (!TextUtils.isEmpty(gadSource)) {
                            newBundle.putString("gad_source", gadSource);
                        }

                        newBundle.putString("gclid", gclid);
                        newBundle.putString("_cis", "ddp");
                        // The event is logged before the link is saved, so a failed preference
                        // write below leaves the event already logged.
                        measurement.events.logEvent("auto", "_cmp", newBundle);
                    } else {
                        MeasurementCore.requireInitialized(logger);
                        logger.warn.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLinkUrl);
                        return;
                    }

                    if (!TextUtils.isEmpty(deepLinkUrl)) {
                        boolean committed;
                        try {
                            SharedPreferences sharedPreferences = helper.getContext().getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("deeplink", deepLinkUrl);
                            // Preferences cannot store a double, so the raw IEEE-754 bits are
                            // stored as a long. For example, 0.0 is stored as 0L, and a reader
                            // must apply Double.longBitsToDouble to get the value back.
                            editor.putLong("timestamp", Double.doubleToRawLongBits(deepLinkTimestamp));
                            // commit writes synchronously and returns whether it succeeded. The
                            // broadcast below is sent only after a successful write, so receivers
                            // can read the saved link.
                            committed = editor.commit();
                        } catch (RuntimeException e) {
                            helper.getLogger().error.logValue(e, "Failed to persist Deferred Deep Link. exception");
                            return;
                        }
                        if (committed) {
                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                            helper.getContext().sendBroadcast(intent);
                        }
                    }
                } catch (JSONException e) {
                    MeasurementCore.requireInitialized(logger);
                    logger.error.logValue(e, "Failed to parse the Deferred Deep Link response. exception");
                }
            }
        } else {
            MeasurementLogger logger = measurement.logger;
            MeasurementCore.requireInitialized(logger);
            // Logs the status code and the exception together, for example a 500 with a null
            // exception.
            logger.warn.logValues(statusCode, error, "Network Request for Deferred Deep Link failed. response, exception");
        }

    }

    @Override
    public void registerEventReceiver(BreadcrumbHandler firebaseEventReceiver) {
        // Replaces any earlier delegate with the receiver that logBreadcrumb then reads. Until
        // this runs with a non-null handler, breadcrumbs are dropped.
        delegate = firebaseEventReceiver;
        // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
        }

    }

    @Override
    public void logBreadcrumb(String name, Bundle params) {
        BreadcrumbHandler receiver = (BreadcrumbHandler)this.delegate;
        if (receiver != null) {
            try {
                // The "$A$:" prefix marks the entry as an analytics breadcrumb event.
                String eventJson = buildEventJson(name, params);
                String message = "$A$:" + eventJson;
                CrashCore crashlyticsCore = receiver.core;
                // The timestamp is relative to the core's start. For example, a start of 1000 ms
                // and a current time of 4500 ms give 3500.
                long timestamp = System.currentTimeMillis() - crashlyticsCore.startTime;
                // The entry is written later on the common worker, so this call returns without
                // waiting for the write.
                crashlyticsCore.workers.common.submit(new LogEntryTask(crashlyticsCore, timestamp, message, 0));
            } catch (JSONException e) {
                // If the parameters cannot be serialized, no breadcrumb is recorded.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
            }
        }
    }

    @Override
    public void onDataChanged() {

        // Assumes selectionStates and historyList have the same length and line up index for
        // index.
        Menu_history_activity activity = (Menu_history_activity) this.delegate;

        ArrayList<Boolean> selStates = activity.selectionStates;

        // Walks backwards so that removing index i never shifts entries that are still to be
        // visited. With states [true, false, true], index 2 is removed and then index 0, whereas a
        // forward walk would skip the element that slides into a removed slot.
        for (int i = selStates.size() - 1; i >= 0; i--) {
            if (selStates.get(i)) {
                selStates.remove(i);
                activity.historyList.remove(i);
                activity.adapter.notifyItemRangeRemoved(i, 1);
            }
        }
        // Marks the stored history as unsaved after rows were removed.
        HistoryRepository.getInstance().saved = Boolean.FALSE;
        activity.selectedCount = 0;
        activity.deleteMenuItem.setEnabled(false);
        // 128 of 255 makes the disabled delete icon about half transparent until a new selection
        // re-enables it.
        activity.deleteMenuItem.getIcon().setAlpha(128);
        AppUtils.showTimedDialog(activity, activity.getString(R.string.toast_done));

    }

    /**
     * An IOException is dropped, and whatever text was written before it is returned, which can be
     * "".
     */
    public String serialize(Object object) {
        StringWriter out = new StringWriter();
        try {
            writeJson(object, out);
        } catch (IOException e) {
        }
        return out.toString();
    }

    public void writeJson(Object object, Writer writer) throws IOException {
        JsonEncoderConfig options = (JsonEncoderConfig)this.delegate;
        // A new encoder context is built for each call from the config's encoder maps, fallback
        // encoder and null-skipping flag, so no encoding state carries over between calls.
        JsonEncoderContext out = new JsonEncoderContext(writer, options.objectEncoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNulls);
        out.write(object);
        // finish runs before the flush so that all of its output reaches the writer.
        out.finish();
        out.writer.flush();
    }

    @Override
    public void logAnalyticsEvent(String appId, String name, Bundle params) {
        // A null or empty appId only logs an error, and only when the service has a core, so with
        // no core the event is lost without a trace.
        if (TextUtils.isEmpty(appId)) {
            MeasurementCore core = ((MeasurementService) this.delegate).core;
            if (core != null) {
                MeasurementLogger logger = core.logger;
                MeasurementCore.requireInitialized(logger);
                logger.error.logValue(name, "AppId not known when logging event");
            }

        } else {
            ((MeasurementService) this.delegate).getScheduler().post(new EventDispatchTask(this, appId, name, params, 15));
        }
    }

    public void handleUncaughtException(SettingsProvider settingsSpiCall, Thread thread, Throwable ex) {
        CrashController controller = (CrashController)this.delegate;
        // Locking on the controller makes exceptions from different threads get handled one after
        // another.
        synchronized(controller) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, (Throwable)null);
            }

            long timestampMillis = System.currentTimeMillis();
            TaskWorker commonWorker = controller.workers.common;
            UncaughtExceptionTask event = new UncaughtExceptionTask(controller, timestampMillis, ex, thread, settingsSpiCall);
            TaskResult task;
            // Chain the handling onto the worker's last queued task.
            synchronized (commonWorker.lock) {
                // The task continues from the worker's current tail, so it runs only after all
                // work queued before it. Storing it as the new tail under the same lock makes
                // later submissions wait for it.
                task = ((TaskResultImpl) commonWorker.tail).continueWith((ExecutorService) commonWorker.executor, new ContinuationAdapter(14, event));
                commonWorker.tail = task;
            }

            try {
                // Blocks the crashing thread until the chained task finishes or the wait times
                // out. The two failures are logged differently and neither is rethrown.
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable)null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }

        }
    }

    /**
     * Returns null when the settings file is missing, unreadable or not valid JSON. The stream is
     * passed to closeOrLog on every path, including failures.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", (Throwable)null);
        }

        JSONObject cachedSettings;
        FileInputStream fis = null;
        try {
            File settingsFile = (File)this.delegate;
            if (settingsFile.exists()) {
                fis = new FileInputStream(settingsFile);
                String settingsStr = CommonUtils.streamToString(fis);
                cachedSettings = new JSONObject(settingsStr);
            } else {
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", (Throwable)null);
                }

                cachedSettings = null;
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            cachedSettings = null;
        } finally {
            CommonUtils.closeOrLog(fis, "Error while closing settings cache file.");
        }

        return cachedSettings;
    }

    @Override
    public Object get() {
        return delegate;
    }

    /**
     * Every failure gives an immutable empty map: no client, a null cursor, a RemoteException or
     * an incomplete read. An empty result set also gives an empty map.
     */
    public Object loadConfigFromProvider() {
        Map<String, String> result;
        f5_2 manager = (f5_2) delegate;
        ContentProviderClient provider =
                manager.z.acquireUnstableContentProviderClient(manager.A);
        if (provider == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
            result = Collections.emptyMap();
        } else {
            // The try-with-resources closes the cursor before the finally block releases the
            // client.
            try (Cursor cursor = provider.query(manager.A, f5_2.H, null, null, null)) {
                if (cursor == null) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                    result = Collections.emptyMap();
                } else {
                    int size = cursor.getCount();
                    if (size == 0) {
                        result = Collections.emptyMap();
                    } else {
                        Map<String, String> map;
                        // Up to 256 rows use ArrayMap. Larger sets use a HashMap sized to the
                        // row count with load factor 1.0, so 1000 rows fit without rehashing.
                        if (size <= 256) {
                            map = new ArrayMap<>(size);
                        } else {
                            map = new HashMap<>(size, 1.0F);
                        }

                        while (cursor.moveToNext()) {
                            // Column 0 is the key and column 1 the value. When a key repeats, the
                            // later row overwrites the earlier one.
                            map.put(cursor.getString(0), cursor.getString(1));
                        }

                        // moveToNext also returns false when the provider dies mid-read. Only a
                        // cursor that sits past its last row proves that every row was read, so
                        // any partial map is discarded.
                        if (cursor.isAfterLast()) {
                            result = map;
                        } else {
                            Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                            result = Collections.emptyMap();
                        }
                    }
                }
            } catch (RemoteException e) {
                Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
                result = Collections.emptyMap();
            } finally {
                // Runs on every path after the client is acquired, including failed queries, so
                // the client is always released.
                provider.release();
            }
        }

        return result;
    }
}
