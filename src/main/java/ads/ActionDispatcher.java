/*
 * Groups a few string and size helpers with one class that implements several callback interfaces,
 * where the int kind fixed at construction picks the branch that apply takes. In apply, kinds 8
 * and 9 hand the value to two outside static methods, 13 casts it to a result value, and every
 * other kind reads a Bundle into a text pair. The other overrides ignore kind: provideVersion
 * reports the target SDK level, g loads features when enabled, and createInstallations hands
 * component creation to the registrar. Instances hold no state beyond kind.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.google.android.gms.internal.play_billing.zzby;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Objects;

import analytics.PlaybackAnalyticsListener;
import components.ComponentResolver;
import components.InstanceFactory;
import convert.Converter;
import crashshield.CrashReporter;
import features.FeatureLoader;
import functions.Transformer;
import loading.LoadData;
import loading.LoadInfo;
import mediacommon.TextPair;
import playerutil.ListenerRegistry;
import results.ResultValue;
import library.version.LibraryVersionComponents;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour applies.
 */
public final class ActionDispatcher implements InstanceFactory, ListenerRegistry.Event, Transformer, com.facebook.internal.e_2.a_2, Converter, LibraryVersionComponents.VersionProvider {
    /**
     * Set once in a constructor and never changed afterwards; apply and invoke are the only
     * methods that read it.
     */
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Returns zzby.zzw(value) plus first and second as a plain int sum, with no check for
     * overflow.
     */
    public static int varintSizePlus(int value, int first, int second) {
        return zzby.zzw(value) + first + second;
    }

    /**
     * Makes a new builder for key and builds a fresh report object on every call.
     */
    public static com.mbridge.msdk.foundation.same.report.l_2 buildReport(String key) {
        return new com.mbridge.msdk.foundation.same.report.l_2.b_2(key).a();
    }

    /**
     * Puts value between prefix and suffix, so 5L, "a", "b" gives "a5b".
     */
    public static String concatWithLong(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends middle before value, so 'x', "a", "b" gives "abx" and not "axb".
     */
    public static String concatWithChar(char value, String prefix, String middle) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(middle);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Appends the number in decimal, so "n=", 3 gives "n=3".
     */
    public static String concatWithInt(String prefix, int value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Passes the tag and the joined prefix and suffix to logger.a, so "a", "b" logs "ab" under
     * tag.
     */
    public static void log(String prefix, String suffix, com.applovin.impl.sdk.n_2 logger, String tag) {
        logger.a(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Writes into the caller's builder in argument order and returns nothing.
     */
    public static void appendAll(StringBuilder stringBuilder, String first, String second, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
    }

    public static String concat(String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * Kinds 8 and 9 expect a v4_2 argument, 13 expects a ResultValue, and any other kind, 0
     * included, expects a Bundle. A mismatched argument throws ClassCastException.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 9: {
                return com.applovin.impl.sdk.ad.b_2.H((v4_2) object);
            }
            case 8: {
                return q2_2.x((v4_2) object);
            }
            case 13: {
                return (ResultValue) object;
            }
            default: {
                // requireNonNull throws NullPointerException when the main text key is missing,
                // while the optional text may be null.
                Bundle bundle = (Bundle) object;
                return new TextPair(bundle.getString(TextPair.KEY_OPTIONAL_TEXT), Objects.requireNonNull(bundle.getString(TextPair.KEY_TEXT)));
            }
        }
    }

    /**
     * Gives the target SDK level as decimal text, for example "33", or an empty string when there
     * is no ApplicationInfo.
     */
    @Override
    public final String provideVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) return "";
        return String.valueOf(applicationInfo.targetSdkVersion);
    }

    /**
     * Does nothing when disabled. When enabled, it skips loading once the crash reporter has
     * recorded FeatureLoader as crashing. Otherwise it sets the enabled flag before load and sends
     * any Throwable from load to the reporter instead of rethrowing it.
     */
    @Override
    public final void g(boolean enabled) {
        if (enabled) {
            FeatureLoader loader = FeatureLoader.INSTANCE;
            if (!CrashReporter.crashingObjects.contains(FeatureLoader.class)) {
                try {
                    FeatureLoader.enabled = true;
                    FeatureLoader.INSTANCE.load();
                } catch (Throwable throwable) {
                    CrashReporter.report(FeatureLoader.class, throwable);
                }
            }
        }
    }

    /**
     * Passes the resolver to the installations registrar and returns whatever object it creates.
     */
    @Override
    public final Object createInstallations(ComponentResolver resolver) {
        return FirebaseInstallationsRegistrar.a(resolver);
    }

    /**
     * Every kind does the same thing: it casts the object and calls getClass. A null argument
     * throws NullPointerException and a non-listener throws ClassCastException.
     */
    @Override
    public final void invoke(Object object) {
        int n = this.kind;
        PlaybackAnalyticsListener listener = (PlaybackAnalyticsListener) object;
        switch (n) {
            case 3: {
                listener.getClass();
                break;
            }
            case 2: {
                listener.getClass();
                break;
            }
            default: {
                listener.getClass();
                break;
            }
        }
    }

    /**
     * Ignores all three arguments and always sets kind to 3.
     */
    public ActionDispatcher(PlaybackAnalyticsListener.EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData) {
        this.kind = 3;
    }

    /**
     * Stores only kind; eventInfo and extra are not kept.
     */
    public ActionDispatcher(PlaybackAnalyticsListener.EventInfo eventInfo, Object extra, int kind) {
        this.kind = kind;
    }

}
