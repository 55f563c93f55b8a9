/*
 * One class implements many single-method callback interfaces, so a single object can be handed to
 * different APIs. The kind field, set by the constructors, chooses the branch only in g and
 * invoke. Every other callback behaves the same whatever the kind. The static helpers are
 * stateless string, hash, map and view shortcuts. They share no state with the instance methods.
 */
package app.bridge;

import analytics.AnalyticsListener;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import com.anythink.basead.ui.SdkBannerATView;
import com.bytedance.sdk.openadsdk.cl.MY.IlO;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.tradplus.ads.common.serialization.parser.JSONScanner;

import components.ComponentLookup;
import components.InstanceFactory;

import crash.CrashReporter;

import events.EventAction;

import futures.Results;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import json.JsonUtils;

import media.PlayerApi;
import media.StateInfo;

import reports.BuildIdInfo;

import session.AdSdkHost;
import session.AdSettings;
import session.PlayerCallback;
import session.PriceUpdateCoroutine;
import session.SessionActions;
import session.SessionCore;
import session.SessionStub;

import supply.Supplier;

import tracking.AutoTracking;

import util.Consumer;
import util.ListenerList;

public final class MiscTask implements InstanceFactory, ListenerList.Event, com.facebook.internal.e_2.a_2, Continuation, JsonUtils.ObjectParser, SessionActions.Action, Consumer, SessionStub.Task, OnCanceledListener, Supplier {
    // Selects which of the bundled callbacks this instance acts as.
    public final int kind;

    public MiscTask(int i) {
        this.kind = i;
    }

    /**
     * The three offsets are summed before indexing, for example 1, 2 and 3 read the character at
     * 6. Sums past the scanner's length fail in charAt.
     */
    public static char charAtIndex(int i, int i2, int i3, JSONScanner scanner) {
        return scanner.charAt(i + i2 + i3);
    }

    /**
     * Adds i2 and i3 to the imported helper's result for i. The int sum wraps silently on
     * overflow.
     */
    public static int computeHash(int i, int i2, int i3) {
        return zzgym.zzD(i) + i2 + i3;
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR. For data 5, i 1 and i2 31 the result
     * is (5 + 1) * 31 = 186. Large products wrap around int.
     */
    public static int hashMix(int i, int i2, long data) {
        return (Long.hashCode(data) + i) * i2;
    }

    public static View findViewByName(SdkBannerATView view, String s, String s2) {
        return view.findViewById(com.anythink.core.common.u.q_2.a(view.getContext(), s, s2));
    }

    public static com.anythink.core.d.a_2 getConfig(com.anythink.core.d.c_2 currentConfig) {
        return currentConfig.b(com.anythink.core.common.d.t_2.b().p());
    }

    public static IlO createIlO(String mY) {
        IlO ilO = new IlO();
        ilO.MY(mY);
        return ilO;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Gives the same text as concatFour plus one more part, built with one explicit StringBuilder.
     */
    public static String concatFive(String a, String b, String c, String d, String e) {
        StringBuilder res = new StringBuilder(a);
        res.append(b);
        res.append(c);
        res.append(d);
        res.append(e);
        return res.toString();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending to the joined text.
     */
    public static StringBuilder joinToBuilder(String a, String b, String c, String d, String e) {
        StringBuilder res = new StringBuilder(a);
        res.append(b);
        res.append(c);
        res.append(d);
        res.append(e);
        return res;
    }

    /**
     * Keys are autoboxed to Integer. If k1 equals k2, v2 overwrites v1 and the map gains one
     * entry, not two.
     */
    public static void putPair(int k1, HashMap target, Integer v1, int k2, Integer v2) {
        target.put(k1, v1);
        target.put(k2, v2);
    }

    /**
     * A null message is appended as the text "null". The builder is changed in place, and its
     * whole text goes to the imported logging helper with s as the first argument.
     */
    public static void logError(Throwable e, StringBuilder stringBuilder, String s) {
        stringBuilder.append(e.getMessage());
        com.mbridge.msdk.foundation.tools.o0_2.a(s, stringBuilder.toString());
    }

    /**
     * Releases the PlayerCallback it receives. Any other argument type throws ClassCastException.
     */
    @Override
    public final void accept(Object videoCallback) {
        ((PlayerCallback) videoCallback).release();
    }

    /**
     * Reads one JSON object with three required string fields into a BuildIdInfo. Unknown names
     * are skipped, and a field seen twice keeps its last value.
     */
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        // The reader must be positioned at an object start, or beginObject throws before any field
        // is read.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "arch":
                    str = jsonReader.nextString();
                    if (str != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null arch");
                    }
                case "libraryName":
                    str2 = jsonReader.nextString();
                    if (str2 != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null libraryName");
                    }
                case "buildId":
                    str3 = jsonReader.nextString();
                    if (str3 != null) {
                        break;
                    } else {
                        throw new NullPointerException("Null buildId");
                    }
                // skipValue consumes unknown values, including nested objects or arrays, so the
                // loop stays aligned on the next name.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The object is built only when all three fields were seen. A missing field is detected
        // here, after endObject has consumed the closing brace.
        if (str != null && str2 != null && str3 != null) {
            return new BuildIdInfo(str, str2, str3);
        }
        // The names are appended with a leading space each. With arch and buildId missing, the
        // builder holds " arch buildId" before the prefix is joined in.
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            sb.append(" arch");
        }
        if (str2 == null) {
            sb.append(" libraryName");
        }
        if (str3 == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException(TextJoin.withPrefix(sb, "Missing required properties:"));
    }

    @Override
    public final void onConfigure(SessionCore core) {
        // Every call sends the same fixed event code and action through the core's listener list.
        core.listeners.send(26, new EventAction(17));
    }

    @Override
    public final Object failWith(AdSdkHost adSdkHost, AdSettings.AdSettingsListener adSettingsListener, int i) {
        AdSettings adSettings = adSdkHost.adSettings;
        // The listener is detached before the result is built, so it gets no further updates from
        // this host.
        adSdkHost.detach(adSettingsListener);
        adSdkHost.callback.getClass();
        // The result is already complete when returned, so callers never wait. The -6 value is
        // passed unchanged into the coroutine object.
        return Results.immediate(new PriceUpdateCoroutine(-6));
    }

    @Override
    public final void g(boolean enabled) {
        // Kind 8 controls the tracking flag, and every other kind takes the default branch. In
        // both branches a false argument does nothing.
        switch (this.kind) {
            case 8:
                if (enabled) {
                    AtomicBoolean atomicBoolean = AutoTracking.enabled;
                    // Work is skipped for classes in the crash reporter's excluded set. Failures
                    // are reported against the same class and not rethrown.
                    if (!CrashReporter.excluded.contains(AutoTracking.class)) {
                        try {
                            AutoTracking.enabled.set(true);
                            return;
                        } catch (Throwable th) {
                            CrashReporter.report(AutoTracking.class, th);
                            return;
                        }
                    }
                }
                return;
            // When enabled and not excluded, a new listener is added to the shared list first and
            // d is called afterwards, so d already sees the added listener.
            default:
                com.facebook.e_2 sdk = com.facebook.e_2.a;
                if (enabled) {
                    int i = com.facebook.appevents.q_2.a;
                    if (!CrashReporter.excluded.contains(com.facebook.appevents.q_2.class)) {
                        try {
                            com.facebook.appevents.p_2 listener = new com.facebook.appevents.p_2();
                            com.facebook.internal.j_2.f.add(listener);
                            com.facebook.internal.j_2.d();
                            return;
                        } catch (Throwable th) {
                            CrashReporter.report(com.facebook.appevents.q_2.class, th);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // Ignores the task and always returns the boxed Integer 403.
        return 403;
    }

    // On API 34, reports whether copying a bitmap to a hardware config fails, meaning gainmap decoding needs a workaround.
    @Override
    public final Object get() {
        if (Build.VERSION.SDK_INT == 34) {
            // A 1x1 ALPHA_8 bitmap keeps the probe as small as possible. Only the result of the
            // copy matters, not its pixels.
            Bitmap createBitmapCopyOfAlpha8 = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap createBitmapCopyOfHardWare = createBitmapCopyOfAlpha8.copy(Bitmap.Config.HARDWARE, false);
            createBitmapCopyOfAlpha8.recycle();
            boolean isHardwareCopyNull = createBitmapCopyOfHardWare == null;
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is on for
            // this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                StringBuilder sb = new StringBuilder();
                sb.append("calculateNeedsGainmapDecodeWorkaround=");
                sb.append(isHardwareCopyNull);
                Log.v("GainmapWorkaroundCalc", sb.toString());
            }
            // Both bitmaps are recycled before returning, so the probe keeps no bitmap memory. The
            // hardware copy is recycled only when it exists.
            if (createBitmapCopyOfHardWare != null) {
                createBitmapCopyOfHardWare.recycle();
            }
            return isHardwareCopyNull;
        }
        // Any API level other than 34 reports false without creating a bitmap.
        return false;
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final Object provide(ComponentLookup lookup) {
        // Returns the executor from the registrar's static holder, cast to
        // ScheduledExecutorService. A holder of another type throws ClassCastException.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener listener = (AnalyticsListener) obj;
        // Every kind runs the same step: getClass on the listener, which throws
        // NullPointerException when it is null and does nothing else.
        switch (i) {
            case 2:
                listener.getClass();
                return;
            case 3:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * The event time and i are ignored, and only i2 becomes the kind.
     */
    public MiscTask(AnalyticsListener.EventTime eventTime, int i, int i2) {
        this.kind = i2;
    }

    /**
     * The arguments are ignored and the kind is fixed at 4, which invoke sends to its default
     * branch.
     */
    public MiscTask(AnalyticsListener.EventTime eventTime, PlayerApi.Commands commands) {
        this.kind = 4;
    }

    /**
     * The state is ignored and the kind is fixed at 18.
     */
    public MiscTask(StateInfo stateInfo) {
        this.kind = 18;
    }
}
