/*
 * Start-up and session coordinator kept in one static instance. init2 saves the passed config to
 * preferences, restores SessionTimer's clock state from saved wall and elapsed times, starts
 * EventManager's background job, runs initTracking, registers RoomHelper for activity callbacks
 * and schedules a periodic refresh. Tracking stays stopped until onActivityState sees the first
 * qualifying type-1 event; initTracking then offers modules through runModule and starts
 * AppsFlyer, and runModule lets each module class report once per process.
 */
package app.analytics2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.g0_2;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import events.EventManager;
import events.AppEvents;
import tasks.MultiActionRunnable;
import utils.ContextUtils;
import app.util.PrefStore;
import prefs.PreferenceStore;
import app.util.SessionTimer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SessionManager {

    @SuppressLint("StaticFieldLeak")
    public static final SessionManager instance = new SessionManager();

    public Context context;
    /**
     * Kept so a repeated init2 can tell whether the refresh still runs.
     */
    public ScheduledFuture refreshTask;

    public static boolean initialized;

    /**
     * When true, initTracking only clears the listener, callers pass null modules and
     * onActivityState drops non-type-1 events; init2 sets it when the saved flag is missing and
     * onActivityState clears it.
     */
    public static volatile boolean stopped;

    public static JsonObject buildUserPayload(String userValue) {
        if (!TextUtils.isEmpty(userValue)) {
            JsonObject payload = new JsonObject();
            payload.addProperty("za9t", userValue);
            if (!TextUtils.isEmpty(null)) {
                payload.addProperty("wuze", (String) null);
            }
            return payload;
        }
        return null;
    }

    /**
     * Sets context and initializes PrefStore before any preference access; only non-empty config
     * strings overwrite stored values, so an empty field keeps an earlier one.
     */
    public final void init2(MyApp app, AppConfig config) {

        Context context = ContextUtils.getAppContext(app);
        this.context = context;

        PrefStore.init(context);

        if (!TextUtils.isEmpty(config.deviceKey)) {
            PrefStore.putString("vkYPzw62", config.deviceKey);
        }

        int appVersion = config.appVersion;
        if (appVersion != 0 && !TextUtils.isEmpty("TiOPzc40")) {

            try {
                PreferenceStore.putInt(appVersion, "TiOPzc40");
            }catch (Throwable e){
                // the version is optional
            }
        }

        if (!TextUtils.isEmpty(config.userId)) {
                PrefStore.putString("rZUyowfU", config.userId);
        }
        if (!TextUtils.isEmpty(config.appsFlyerKey)) {
                PrefStore.putString("UGBBKf4d", config.appsFlyerKey);
        }

        if (!TextUtils.isEmpty(config.referrer)) {
                PrefStore.putString("WByh31Ks", config.referrer);
        }
        if (!TextUtils.isEmpty(config.appSecret)) {
                PrefStore.putString("vNprlCmo", config.appSecret);
        }
        // firstLaunch is true only on the first init2 of an install, because the flag is saved
        // right after.
        boolean launchedBefore = PrefStore.getFlag("key_init_1");
        config.firstLaunch = !launchedBefore;
        if(!launchedBefore){
            PrefStore.setFlag("key_init_1");
        }

        initialized = PrefStore.getFlag("GiiXfBLy");
        if (initialized) {
            AppConfig.DEFAULT.getClass();
        } else {
            stopped = true;
        }

        SessionTimer timer = SessionTimer.instance;
        timer.getClass();
        long eventTime = PrefStore.getLong("prUmIbJD", 0L);
        long wallMils = PrefStore.getLong("lrzuHrEL", 0L);
        long realtimeMils = PrefStore.getLong("xr_qV9Zz", 0L);

        long wallTime = System.currentTimeMillis();
        long realtime = SystemClock.elapsedRealtime();

        // the saved times stay valid while the device has not been rebooted
        if (eventTime > 0L && wallMils > 0L && realtimeMils > 0L) {
            timer.syncEventTime = eventTime;
            timer.syncRealtime = realtimeMils;
            timer.syncWallTime = wallMils;
            // The wall-minus-elapsed offset holds only without a reboot or clock change. Example:
            // saved wall 10,000,000 and elapsed 4,000,000 give 6,000,000; now 10,500,000 and
            // 4,500,000 give the same, so state 3. After a reboot elapsed restarts, the offset
            // moves and state 2 forces a resync.
            if (Math.abs(wallTime - realtime - (wallMils - realtimeMils)) <= 1000L) {
                timer.syncState = 3;
                // A matching sync is still refreshed after more than six hours (21,600,000 ms).
                if (wallTime - wallMils > 21600000L) {
                    timer.resync(context);
                }
            } else {
                timer.syncState = 2;
                timer.resync(context);
            }
        } else {
            timer.resync(context);
        }

        long lastTimeCur = System.currentTimeMillis();
        long lastRealtime = PrefStore.getLong("bOYiVRJe", 0L);
        long lastRealtime2 = PrefStore.getLong("eeqlVOYC", 0L);
        // bOYiVRJe holds a wall time and eeqlVOYC an elapsed time; the same one-second offset
        // check decides whether the saved offset still applies.
        if (lastRealtime > 0L && lastTimeCur > lastRealtime && lastRealtime2 > 0L) {
            long lastTimeOffset = PrefStore.getLong("DNWkM51u", 0L);
            long curRealtime = SystemClock.elapsedRealtime();
            if (Math.abs(lastTimeCur - curRealtime - (lastRealtime - lastRealtime2)) <= 1000L) {
                // curRealtime cancels, so this is the saved offset minus the saved elapsed time,
                // e.g. 5,000 minus 2,000 gives 3,000.
                timer.timeOffset = curRealtime - lastRealtime2 + lastTimeOffset - curRealtime;
                if (RandomHolder.isSameDay(lastRealtime, lastTimeCur)) {
                    timer.lastEventTime = PrefStore.getLong("TlX5y4GM", 0L);
                }
                // Turns state 0 or 2 into 1 and keeps state 3.
                if (timer.syncState < 3) {
                    timer.syncState = 1;
                }
            }
        }
        // Runs once per process, guarded by the manager's started flag.
        EventManager eventManager = EventManager.instance;
        if (!eventManager.started) {
            eventManager.started = true;
            Context appContext = eventManager.appContext = ContextUtils.getAppContext(context);
            MultiActionRunnable task = new MultiActionRunnable(9, eventManager, appContext);
            eventManager.executor.submit(task);
        }

        initTracking(context);
        RoomHelper roomHelper = RoomHelper.instance;
        roomHelper.getClass();
        try {
            // Unregistering first stops repeated init2 calls from adding RoomHelper twice; a
            // failed cast is caught and printed.
            Application application = context instanceof Application ? (Application)context : (Application)context.getApplicationContext();
            application.unregisterActivityLifecycleCallbacks(roomHelper);
            application.registerActivityLifecycleCallbacks(roomHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Future scheduledFuture = this.refreshTask;
        // Schedules every 120,000 ms only when no refresh exists or the last one is done, so calls
        // don't stack.
        if (scheduledFuture == null || scheduledFuture.isDone()) {
            g0_2 refresh = new g0_2(this, 12);
            this.refreshTask = EventManager.instance.executor.scheduleAtFixedRate(refresh, 120000L, 120000L, TimeUnit.MILLISECONDS);
        }

    }

    /**
     * Stopped, it only clears the AppEvents listener. Otherwise it offers launch, resume and
     * install modules, sends updateVersion when the app or OS version changed, and sets up
     * AppsFlyer until EventReporter.initialized is set.
     */
    public final void initTracking(Context context) {
        if (stopped) {
            AppEvents.instance.setListener(context, null);
        } else {
            AppEvents appEvents = AppEvents.instance;
            appEvents.setListener(context, new AttributionCallback(this));

            runModule(stopped ? null : (LaunchModule.canLaunch() ? null : new LaunchModule()));

            String appVersion = String.valueOf(ContextUtils.getVersionCode(this.context));
            String oldVersion = PrefStore.getString("B0AwWgemM", "");
            boolean osChanged = false;
            boolean versionChanged = false;
            // The first stored version is no change; stored 41 and current 42 saves 42 and sets
            // versionChanged.
            if (TextUtils.isEmpty(oldVersion)) {
                PrefStore.putString("B0AwWgemM", appVersion);
            } else if (!appVersion.equals(oldVersion)) {
                PrefStore.putString("B0AwWgemM", appVersion);
                versionChanged = true;
            }

            if(versionChanged){
                long savedTime = PrefStore.getLong("qJKDZXAw", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // The saved time is cleared either way; a ResumeModule is offered only when it was
                // set and falls on the same day as now.
                boolean sameDay = savedTime != 0L && RandomHolder.isSameDay(currentTimeMillis, savedTime);
                PrefStore.remove("qJKDZXAw");
                runModule(sameDay && !stopped ? new ResumeModule() : null);
                PrefStore.remove("jypbaLPP");
            }

            InstallModule installModule;
            if (stopped) {
                installModule = null;
            } else {
                installModule = new InstallModule();
                installModule.pending = false;
            }
            runModule(installModule);

            // The OS key is compared only when the app version did not change, e.g. SDK 34 with
            // release 14 gives 3414; when both change at once the old OS key stays, so the next
            // start reports the OS change.
            if (!versionChanged){
                String vkey2 = Build.VERSION.SDK_INT + Build.VERSION.RELEASE;
                String oldVersion2 = PrefStore.getString("PXCGJAUU", "");
                if (TextUtils.isEmpty(oldVersion2)) {
                    PrefStore.putString("PXCGJAUU", vkey2);
                } else if (!vkey2.equals(oldVersion2)) {
                    PrefStore.putString("PXCGJAUU", vkey2);
                    osChanged = true;
                }
            }

            if (osChanged || versionChanged) {
                JsonObject event = new JsonObject();
                event.addProperty("g79u", "updateVersion");
                EventManager eventManager = EventManager.instance;
                eventManager.getClass();
                eventManager.send(null, event, 0L, false);
            }

            // AppsFlyer setup needs a context, tracking on, and neither EventReporter flag set.
            if (context != null && !stopped && !EventReporter.started && !EventReporter.initialized) {
                AppConfig config = AppConfig.DEFAULT;
                String devKey = config.appsFlyerKey;
                if (devKey == null) {
                    devKey = PrefStore.getString("UGBBKf4d", "");
                    config.appsFlyerKey = devKey;
                }
                // An empty key reports key-empty once per process and leaves initialized false, so
                // later calls check again.
                if (TextUtils.isEmpty(devKey)) {
                    if (!EventReporter.keyEmptyReported) {
                        EventReporter.keyEmptyReported = true;
                        EventReporter.sendStartEvent("key-empty", null);
                    }
                } else {
                    Context appContext = ContextUtils.getAppContext(context);
                    AppsFlyerLib.getInstance().setDebugLog(false);
                    AppsFlyerLib.getInstance().init(devKey, new app.core.AppsFlyerListener(appContext), appContext);
                    AppsFlyerListener listener = new AppsFlyerListener(appContext);
                    String customerUserId = appEvents.getCustomerUserId();
                    // With a customer id AppsFlyer starts at once; without one it waits, and
                    // DeferredAction mode 0 supplies the id when AppEvents reports it.
                    if (!TextUtils.isEmpty(customerUserId)) {
                        AppsFlyerLib.getInstance().waitForCustomerUserId(false);
                        AppsFlyerLib.getInstance().setCustomerUserId(customerUserId);
                        AppsFlyerLib.getInstance().start(appContext, devKey, listener);
                        if (!EventReporter.started) {
                            EventReporter.started = true;
                        }
                        EventReporter.trackEvents(appContext);
                        EventReporter.sendStartEvent("start", null);
                    } else {
                        // AppsFlyer starts once the customer user id is known
                        AppsFlyerLib.getInstance().waitForCustomerUserId(true);
                        AppsFlyerLib.getInstance().start(appContext, devKey, listener);
                        EventReporter.sendStartEvent("start-wait", null);
                        appEvents.setListener(appContext, new DeferredAction(context, 0));
                    }
                    EventReporter.initialized = true;
                }
            }

        }
    }



    /**
     * Null means skip; a class name already in Report.listeners means that module reported in this
     * process. The name is added only after shouldReport returns true, so a false answer lets a
     * later call retry, and a throw removes it.
     */
    public final void runModule(Report module) {
        if (module != null) {
            CopyOnWriteArraySet listeners = Report.listeners;
            if (!listeners.contains(module.getClass().getName())) {

                try {
                    if (!module.shouldReport()) {
                        return;
                    }

                    String name = module.getClass().getName();
                    if (!TextUtils.isEmpty(name)) {
                        listeners.add(name);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    String name = module.getClass().getName();
                    if (!TextUtils.isEmpty(name)) {
                        listeners.remove(name);
                    }
                    return;
                }
                Context context = this.context;
                // The payload is built once and cached on the module; a null payload sends nothing
                // yet keeps the name in the set.
                if (module.payload == null) {
                    module.payload = module.buildPayload(context);
                }

                JsonElement payload = module.payload;
                if (payload != null){
                    EventManager eventManager = EventManager.instance;
                    eventManager.getClass();
                    androidx.fragment.app.j_2 submitTask = new androidx.fragment.app.j_2(eventManager, payload, module, 6);
                    eventManager.executor.submit(submitTask);
                    // The payload is always submitted; a PendingTask is added only while the
                    // manager runs, for non-retry modules, when rollStatus is not 1.
                    if (eventManager.running.get() && !module.isRetry() && RandomHolder.rollStatus() != 1) {
                        String key = module.getKey();
                        ConcurrentHashMap pending = eventManager.pending;
                        // One pending task per key: an earlier one is cancelled, and the future is
                        // stored on the task before going into the map.
                        Future previous = (Future) pending.remove(key);
                        if (previous != null) {
                            previous.cancel(true);
                        }
                        EventManager.PendingTask pendingTask = eventManager.new PendingTask(module);
                        pending.put(key, pendingTask.future = TaskExecutor.submit(pendingTask));
                    }

                    if (module instanceof LaunchModule) {
                        AppConfig.DEFAULT.getClass();
                    }
                }
            }
        }
    }

    /**
     * Only type 1 can enable tracking: the first from a non-excluded activity, with neither flag
     * set, saves the flag, clears stopped and runs initTracking. Other types are dropped while
     * stopped, otherwise queued as ActivityCheckTask.
     */
    public final void onActivityState(Activity activity, int eventType) {
        Context context = ContextUtils.getAppContext(activity);
        String activityName = null;

        try {
            activityName = activity.getClass().getName();
        } catch (Throwable e) {
            // the name stays null
        }
        if (eventType == 1) {
            if (!AppConfig.DEFAULT.excludedActivities.contains(activityName) && !initialized && !PrefStore.getFlag("GiiXfBLy")) {
                initialized = true;
                PrefStore.setFlag("GiiXfBLy");
                stopped = false;
                instance.initTracking(activity);
            }
        }else if(stopped){
            return;
        } else {
            ActivityCheckTask task = new ActivityCheckTask(this, activityName, eventType, context);
            TaskExecutor.submit(task);
        }
    }
}
