/*
 * Sends two one-time AppsFlyer events per install, a sign-up event and a next-day retention event,
 * and forwards af_start status events through EventManager. Static flags in the process mirror
 * persisted PrefStore flags, so an event is skipped once either one says it was sent.
 * AtomicBooleans stop two threads from sending the same event at once. trackEvents does nothing
 * unless it gets a context, SessionManager is not stopped, initialized is set and AppEvents has a
 * device id. The sign-up time it stores is the baseline for the retention check.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import events.AppEvents;
import events.EventManager;
import utils.ContextUtils;
import app.util.PrefStore;

public final class EventReporter {

    /**
     * Evaluates to "guid"; the device id is sent under both this key and "deviceid".
     */
    public static final String     deviceIdKey         = "GUID".toLowerCase(Locale.ENGLISH);

    public static volatile boolean enabled;
    public static volatile boolean initialized;
    public static volatile boolean retentionSent       = false;
    public static volatile boolean signUpSent          = false;
    public static          boolean tagsRegistered      = false;

    /**
     * Set only while a thread is inside the send block and cleared in finally whether or not the
     * send succeeded, so a failed attempt can run again on a later call.
     */
    public static final AtomicBoolean signUpInProgress    = new AtomicBoolean(false);
    public static final AtomicBoolean retentionInProgress = new AtomicBoolean(false);

    public static volatile boolean tapsMissedSent      = false;
    public static volatile boolean tapsBadSent         = false;

    /** Set once AppsFlyer has started tracking in this process (by its start or success callbacks). */
    public static volatile boolean started             = false;
    /** The "failure" start event was sent in this process. */
    public static volatile boolean pausedFlag          = false;
    /** The "success" start event was handled in this process (the af_result flag covers installs). */
    public static volatile boolean pendingFlag         = false;
    /** The "key-empty" start event was sent in this process. */
    public static volatile boolean keyEmptyReported    = false;

    public static volatile androidx.appcompat.widget.o_2      requestBuilder;

    /**
     * Logs the AppsFlyer sign-up event and, on the next calendar day, the day-2 retention event, each only once.
     */
    public static void trackEvents(Context context) {
        long nearEnd;
        if (context != null
            && !SessionManager.stopped
            && initialized) {

            Random rnd = RandomHolder.random;
            AppEvents ev = AppEvents.instance;
            // Without a device id neither event is tried and no flag changes.
            if (TextUtils.isEmpty(ev.getDeviceId())) return;

            // Sign‑up event logic
            if (!signUpSent && PrefStore.getFlag("aeh9TAvR")) {
                signUpSent = true;
            }
            // compareAndSet lets one caller through; a concurrent caller skips sign-up for this
            // call instead of waiting.
            if (!signUpSent && signUpInProgress.compareAndSet(false, true)) {
                try {
                    Context appCtx = ContextUtils.getAppContext(context);
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("deviceid", ev.getDeviceId());
                    params.put(deviceIdKey, ev.getDeviceId());
                    params.put("version", ContextUtils.getVersion(appCtx));

                    com.appsflyer.AppsFlyerLib
                        .getInstance()
                        .logEvent(context, "SIGN_UP", params);

                    // The sign-up time is stored before the flag and is the baseline for the
                    // retention day count; if logEvent throws, neither is stored and the flag
                    // stays clear.
                    PrefStore.putLong("e_8loZ5t", System.currentTimeMillis());
                    PrefStore.setFlag("aeh9TAvR");
                    signUpSent = true;
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    signUpInProgress.set(false);
                }
            }

            // Re-reads the volatile flag, so retention is skipped if initialized was cleared while
            // sign-up ran.
            if (!initialized) return;

            // Retention event
            if (!retentionSent && PrefStore.getFlag("Wj3XemTy")) {
                retentionSent = true;
            }
            if (!retentionSent && retentionInProgress.compareAndSet(false, true)) {
                try {
                    long sighUpTs = PrefStore.getLong("e_8loZ5t", 0L); // from PrefStore
                    long now      = System.currentTimeMillis();
                    // The raw offset of the default time zone, with no daylight-saving adjustment,
                    // shifts both times into local day numbers.
                    nearEnd =  TimeZone.getDefault().getRawOffset();
                    // Sends only when the local day number is exactly one more than the sign-up
                    // day. With a zero offset and sign-up at 86,400,000 ms (day 1), now at
                    // 100,000,000 ms is also day 1, so nothing is sent, and now at 180,000,000 ms
                    // is day 2, so the event is sent. Once the gap is larger, the flag stays clear
                    // and the check keeps failing.
                    if (((now + nearEnd) / 86400000L)
                        - ((sighUpTs + nearEnd) / 86400000L) == 1L) {

                        com.appsflyer.AppsFlyerLib appsFlyer = com.appsflyer.AppsFlyerLib.getInstance();

                        HashMap<String,Object> params = new HashMap<>();

                        rnd = RandomHolder.random;

                        ev = AppEvents.instance; // again
                        params.put("deviceid", ev.getDeviceId());
                        params.put(deviceIdKey, ev.getDeviceId());

                        appsFlyer.logEvent(context, "DAY2_RETENTION", params);

                        PrefStore.setFlag("Wj3XemTy");
                        retentionSent = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    retentionInProgress.set(false);
                }
            }
        }
    }

    /**
     * Reports an af_start event with the given value and, if present, an error.
     */
    public static void sendStartEvent(String eventName, String extraKey) {
        // Builds a JSON object tagged af_start with the given name and adds an error field only
        // when extraKey is non-empty. It passes the object to EventManager and prints and swallows
        // any throwable, so callers never see a failure.
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("g79u", "af_start");
            obj.addProperty("b43u", eventName);
            if (!TextUtils.isEmpty(extraKey)) {
                obj.addProperty("error", extraKey);
            }
            EventManager.instance.sendEvent(null, obj, 0L, false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
