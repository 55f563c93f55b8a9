/*
 * Another type-selected Runnable, in which type picks one of twelve branches that act on target
 * with argument. The branches cover reporting an audio codec error, forwarding calls to helpers,
 * hashing content before an indexing request, registering a callback, choosing and storing a
 * device identifier, attaching a controller to its future, and sending converted library results.
 * Each branch casts its own inputs. The only local shared across the switch is deviceId, and only
 * type 9 writes it.
 */
package app.media;

import app.bridge.AdRequestHandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import app.analytics.IndexingManager;
import app.analytics2.DeviceMacs;
import app.analytics2.RandomHolder;
import app.analytics2.TaskExecutor;
import app.common.PlatformCallback;
import app.compat.BrowserService;
import app.concurrent.BaseFuture;
import app.concurrent.TrustedFuture;
import crash.CrashReporter;
import app.events.Callbacks;
import app.events.Dispatcher;
import app.session.ControllerExecutor;
import app.session.ControllerFuture;
import app.session.MediaItemConverter;
import app.session.SessionController;
import app.util.PrefStore;
import events.AppEvents;
import androidx.media3.common.util.Util;
import app.util.Logger;

import com.applovin.impl.l2_2;
import com.applovin.impl.z6_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.text.Charsets;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        String deviceId = null;
        switch (this.type) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                eventDispatcher.getClass();
                int i = Util.SDK_INT;
                AdRequestHandler.PendingRequest pendingRequest = eventDispatcher.listener;
                Exception exc = (Exception) this.argument;
                // Reports the codec exception to the analytics collector reached through the
                // dispatcher's listener.
                pendingRequest.owner.analyticsCollector.onAudioCodecError(exc);
                return;
            case 1:
                // Cases 1 to 6 only cast target and argument and hand both to a static helper.
                com.anythink.core.common.r.a.a_2.c((com.anythink.core.common.r.a.a_2) this.target, (String) this.argument);
                return;
            case 2:
                l2_2.j((AppLovinAdClickListener) this.target, (AppLovinAd) this.argument);
                return;
            case 3:
                com.applovin.impl.sdk.j_2.b((com.applovin.impl.sdk.j_2) this.target, (AppLovinSdk.SdkInitializationListener) this.argument);
                return;
            case 4:
                com.applovin.impl.sdk.q_2.c((com.applovin.impl.sdk.q_2) this.target, (String) this.argument);
                return;
            case 5:
                z6_2.c((Context) this.target, (String) this.argument);
                return;
            case 6:
                AndroidPlatform.a((AndroidPlatform) this.target, (PlatformCallback) this.argument);
                return;
            case 7:
                String content = (String) this.target;
                // Does nothing at all while IndexingManager is listed in the crash reporter's
                // failed classes.
                if (!CrashReporter.failedClasses.contains(IndexingManager.class)) {
                    String hash;
                    com.facebook.a_2 accessToken;
                    try {
                        com.facebook.internal.u_2.a.getClass();
                        // Hashes the content's UTF-8 bytes with MD5. This and the access-token
                        // lookup share one try, so any throwable from either goes to the crash
                        // reporter and ends the task.
                        hash = com.facebook.internal.u_2.p("MD5", content.getBytes(Charsets.UTF_8));
                        Date date = com.facebook.a_2.E;
                        accessToken = com.facebook.a_2.b_2.b();
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(IndexingManager.class, th);
                        return;
                    }
                    IndexingManager indexingManager = (IndexingManager) this.argument;
                    try {
                        // Builds and processes a request when the hash is null or differs from
                        // lastHash, passing the new hash along. Content whose hash matches
                        // lastHash sends nothing.
                        if (hash == null || !hash.equals(indexingManager.lastHash)) {
                            String tag = IndexingManager.TAG;
                            indexingManager.processRequest(IndexingManager.RequestBuilder.build(content, accessToken, com.facebook.e_2.b()), hash);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(IndexingManager.class, th);
                        return;
                    }
                }
                return;
            case 8:
                ((Dispatcher) this.target).addCallback((Callbacks) this.argument);
                return;
            case 9:
                Context context = (Context) this.argument;
                AppEvents appEvents = (AppEvents) this.target;
                appEvents.getClass();
                try {
                    // Any throwable from the advertising ID lookup is only printed, and deviceId
                    // stays null, which sends control to the fallback below.
                    deviceId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                } catch (Throwable idError) {
                    idError.printStackTrace();
                }
                // fall back to a hashed hardware id, then to a random one
                if (!AppEvents.isValidId(deviceId)) {
                    try {
                        // The MAC address is tried first, with the given default. An empty result
                        // falls back to android_id, where null or one fixed value is treated as no
                        // id.
                        String macAddress = DeviceMacs.getMacAddress(context, "00:00:00:00:00:00");
                        if (TextUtils.isEmpty(macAddress)) {
                            macAddress = Settings.Secure.getString(context.getContentResolver(), "android_id");
                            if ("9774d56d682e549c".equals(macAddress) || macAddress == null) {
                                macAddress = "";
                            }
                        }
                        // A non-empty hardware id is passed through RandomHolder.digest. With no
                        // id, a random UUID is used, and the same happens if any step in this
                        // block throws.
                        if (!TextUtils.isEmpty(macAddress)) {
                            deviceId = RandomHolder.digest(macAddress);
                        } else {
                            deviceId = UUID.randomUUID().toString();
                        }
                    } catch (Throwable hashError) {
                        hashError.printStackTrace();
                        deviceId = UUID.randomUUID().toString();
                    }
                }
                // The chosen id is stored under a fixed preference key before the callback task is
                // created.
                PrefStore.putString("w1hKMrS7", deviceId);
                androidx.fragment.app.g_2 callbackTask = new androidx.fragment.app.g_2(9, appEvents, deviceId);
                ThreadPoolExecutor threadPoolExecutor = TaskExecutor.executor;
                try {
                    // Runs the type 9 callback task, which carries appEvents and the id, on the
                    // main thread. If posting throws, the task runs inline on the current thread,
                    // and any error there is only printed.
                    new Handler(Looper.getMainLooper()).post(callbackTask);
                    return;
                } catch (Throwable unused) {
                    try {
                        callbackTask.run();
                        return;
                    } catch (Throwable runError) {
                        runError.printStackTrace();
                        return;
                    }
                }
            case 10:
                ControllerFuture controllerFuture = (ControllerFuture) this.target;
                SessionController sessionController = (SessionController) this.argument;
                // The controller is stored before anything else. The future completes at once only
                // if connected was already set, and the listener below is added in either case.
                controllerFuture.controller = sessionController;
                if (controllerFuture.connected) {
                    controllerFuture.complete(sessionController);
                }
                // Adds a listener built from type 11 with the future and controller, executed
                // through a ControllerExecutor tied to this future.
                controllerFuture.addListener(new androidx.fragment.app.g_2(11, controllerFuture, sessionController), new ControllerExecutor(controllerFuture, 0));
                return;
            default:
                BaseFuture future = (TrustedFuture) this.target;
                BrowserService.Result result = (BrowserService.Result) this.argument;
                try {
                    // get() blocks until the library future finishes. A null list is sent as null,
                    // and any other list is converted item by item before it is sent.
                    List list = (List) future.get();
                    result.sendResult(list == null ? null : MediaItemConverter.convertList(list));
                    return;
                } catch (CancellationException | ExecutionException | InterruptedException e) {
                    // Cancellation, failure and interruption are each logged, and the result is
                    // answered with null, so the result is still sent in those cases.
                    Logger.warn("MLSLegacyStub", "Library operation failed", e);
                    result.sendResult(null);
                    return;
                }
        }
    }
}
