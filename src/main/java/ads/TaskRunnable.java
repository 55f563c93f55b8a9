/*
 * Uses the same kind-switch dispatch: an int kind decides what run does with an untyped target.
 * Short kinds forward to one method. Kind 8 syncs Firebase Messaging's notification-proxy setting,
 * kind 9 writes a queue to SharedPreferences, and kind 10 builds a blurred frame of a cached VAST
 * video. Kind 12 asks the Graph API whether app indexing is enabled, and any other kind installs
 * the home banner delegate on MainActivity.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.impl.c2_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.w3_2;
import com.applovin.impl.y3_2;
import com.facebook.internal.u_2;
import com.google.android.gms.common.util.PlatformVersion;
import sdkinternals.FirebaseMessaging;
import com.google.firebase.messaging.f0_2;
import com.google.firebase.messaging.q_2;
import com.google.firebase.messaging.w_2;
import com.google.firebase.messaging.x_2;
import com.google.firebase.messaging.y_2;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.vast.VastVideoConfig;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.AnalyticsSession;
import app.analytics.IndexingManager;
import ui.binding.TabPagerBinding;
import concurrent.TaskExecutor;
import crash.CrashReporter;
import ads.delegate.BannerOrNativeDelegate;
import com.facebook.HttpMethod;
import com.facebook.appevents.internal.AppEventUtility;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; target must match the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((QueuedTask) obj).execute();
                return;
            case 1:
                c2_2.c((c2_2) obj);
                return;
            case 2:
                com.applovin.impl.mediation.g_2.k((com.applovin.impl.mediation.g_2) obj);
                return;
            case 3:
                s3_2.a((s3_2) obj);
                return;
            case 4:
                ((com.applovin.impl.a_2) obj).b();
                return;
            case 5:
                w3_2.b((w3_2) obj);
                return;
            case 6:
                y3_2.m((y3_2) obj);
                return;
            case 7:
                ((com.facebook.internal.h_2.a_2) obj).a();
                return;
            case 8:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                Context context = firebaseMessaging.c;
                w_2.a(context);
                // enabled is compared with the stored proxy_retention flag, and the SDK call is
                // made only when no flag is stored or it differs; e.g. stored false with enabled
                // true triggers it.
                boolean enabled = firebaseMessaging.e();
                // The proxy retention setting is changed only on Android Q or later.
                if (PlatformVersion.isAtLeastQ()) {
                    q_2 client = firebaseMessaging.d;
                    SharedPreferences preferences = y_2.a(context);
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != enabled) {
                        client.c.setRetainProxiedNotifications(enabled).addOnSuccessListener(new TaskExecutor(), new x_2(context, enabled));
                    }
                }
                // e() is queried again here. When it returns true, proxied notification data is
                // fetched and handled by a listener running on executor g.
                if (firebaseMessaging.e()) {
                    firebaseMessaging.d.c.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new com.applovin.impl.sdk.ad.i_2(firebaseMessaging));
                    return;
                }
                return;
            case 9:
                f0_2 queue = (f0_2) obj;
                // Locking on collection d keeps the written snapshot consistent. Each entry is
                // followed by separator c, so entries a and b with separator "," give "a,b,".
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder builder = new StringBuilder();
                    for (String entry : queue.d) {
                        builder.append(entry);
                        builder.append(queue.c);
                    }
                    // commit writes synchronously and blocks this thread until the value is
                    // stored.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 10:
                int staticValue = InnerActivity.y0;
                InnerActivity innerActivity = (InnerActivity) obj;
                innerActivity.getClass();
                try {
                    // All work is skipped once the activity is finishing; a missing VAST config
                    // yields an empty path, which skips frame extraction.
                    if (!innerActivity.isFinishing()) {
                        VastVideoConfig vastVideoConfig = innerActivity.v;
                        String diskMediaFileUrl = vastVideoConfig != null ? vastVideoConfig.getDiskMediaFileUrl() : "";
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(diskMediaFileUrl)) {
                            // The retriever is released in finally, so it is freed even when
                            // setDataSource or getFrameAtTime throws.
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(diskMediaFileUrl);
                                bitmap = mediaMetadataRetriever.getFrameAtTime();
                            } finally {
                                mediaMetadataRetriever.release();
                            }
                        }
                        // The blurred bitmap is stored in s0 before ActionRunnable kind 8 is
                        // posted to the UI thread, and that post happens only when blurring
                        // returned a bitmap.
                        if (bitmap != null) {
                            innerActivity.s0 = BitmapUtil.blurBitmap(innerActivity, bitmap);
                            if (innerActivity.s0 != null) {
                                innerActivity.runOnUiThread(new ActionRunnable(innerActivity, 8));
                            }
                        }
                    }
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    return;
                }
            case 11:
                InterstitialMgr.i((InterstitialMgr) obj);
                return;
            case 12:
                // The kind 12 target is the string that prefixes the Graph path; e.g. "123" posts
                // to "123/app_indexing_session".
                String str = (String) obj;
                if (CrashReporter.crashingClasses.contains(AnalyticsSession.class)) {
                    return;
                }
                try {
                    Bundle bundle = new Bundle();
                    com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(com.facebook.e_2.a());
                    // extinfo is a JSON array of five strings in fixed order: model, identifier,
                    // "0", the emulator flag "1" or "0", and language_country. A null model or
                    // identifier becomes an empty string.
                    JSONArray jSONArray = new JSONArray();
                    String model = Build.MODEL;
                    if (model == null) {
                        model = "";
                    }
                    jSONArray.put(model);
                    String identifier = identifiers != null ? identifiers.a() : null;
                    jSONArray.put(identifier != null ? identifier : "");
                    jSONArray.put("0");
                    jSONArray.put(AppEventUtility.isEmulator() ? "1" : "0");
                    u_2 utility = u_2.a;
                    Locale locale = null;
                    // The locale comes from the SDK context's configuration and falls back to the
                    // JVM default if that lookup throws or yields null; e.g. English in the US
                    // gives "en_US".
                    try {
                        locale = com.facebook.e_2.a().getResources().getConfiguration().locale;
                    } catch (Exception unused) {
                    }
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                    jSONArray.put(locale.getLanguage() + "_" + locale.getCountry());
                    String extInfo = jSONArray.toString();
                    bundle.putString("device_session_id", AnalyticsSession.getSessionId());
                    bundle.putString("extinfo", extInfo);
                    String graphTag = com.facebook.f_2.j;
                    String graphPath = String.format(Locale.US, "%s/app_indexing_session", str);
                    // The request runs synchronously on this thread. Tracking turns on only if the
                    // response has is_app_indexing_enabled set to true; a null response or a
                    // missing key leaves it off.
                    JSONObject jSONObject = new com.facebook.f_2(null, graphPath, bundle, HttpMethod.POST, null, 32).c().b;
                    AtomicBoolean atomicBoolean = AnalyticsSession.isTracking;
                    boolean z = false;
                    if (jSONObject != null && jSONObject.optBoolean("is_app_indexing_enabled", false)) {
                        z = true;
                    }
                    atomicBoolean.set(z);
                    // When tracking is off the session id is cleared; when it is on, the indexing
                    // manager starts if one is set. sensorEnabled is reset in both cases.
                    if (!AnalyticsSession.isTracking.get()) {
                        AnalyticsSession.sessionId = null;
                    } else {
                        IndexingManager indexingManager = AnalyticsSession.sensorListener;
                        if (indexingManager != null) {
                            indexingManager.start();
                        }
                    }
                    AnalyticsSession.sensorEnabled = false;
                    return;
                } catch (Throwable error) {
                    // Failures are reported under AnalyticsSession, the key the guard at the top
                    // of this branch checks.
                    CrashReporter.handle(AnalyticsSession.class, error);
                    return;
                }
            default:
                // The default branch builds a banner delegate with the activity's adView, the name
                // home_banner, three true flags, a resource id and the activity lifecycle. It
                // marks the delegate pending and stores it in playerPanel; the delegate's
                // visibility callback returns Unit and does nothing.
                MainActivity mainActivity = (MainActivity) obj;
                int defaultValue = MainActivity.DEFAULT_VALUE;
                BannerOrNativeDelegate bannerOrNativeDelegate = new BannerOrNativeDelegate(((TabPagerBinding) mainActivity.getBinding()).adView, mainActivity, "home_banner", true, true, true, 2131100654, mainActivity.getLifecycle(), visible -> kotlin.Unit.INSTANCE);
                bannerOrNativeDelegate.adPending = true;
                mainActivity.playerPanel = bannerOrNativeDelegate;
                return;
        }
    }
}
