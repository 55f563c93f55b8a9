package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield for optional features: a feature (its class or object) that threw once is put in
 * the set of failed features, its callers check the set and skip it from then on, and the error
 * goes to Crashlytics. The set has several names because callers read it under several names;
 * they are one set.
 */
public final class CrashReporter {
    public static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Object> disabledClasses = disabled;
    public static final Set<Object> excluded = disabled;
    public static final Set<Object> ignoredClasses = disabled;
    public static final Set<Object> crashingClasses = disabled;
    public static final Set<Object> failedClasses = disabled;

    private CrashReporter() {
    }

    /** Marks the feature as failed and records the error; a failure to record is ignored. */
    public static void report(Object feature, Throwable error) {
        if (feature != null) {
            disabled.add(feature);
        }
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Throwable ignored) {
            // Crashlytics is not set up (no FirebaseApp): the error is only printed.
            error.printStackTrace();
        }
    }

    public static void handleError(Object feature, Throwable error) {
        report(feature, error);
    }

    public static void handle(Object feature, Throwable error) {
        report(feature, error);
    }

    public static void reportError(Object feature, Throwable error) {
        report(feature, error);
    }

    public static void handleThrowable(Object feature, Throwable error) {
        report(feature, error);
    }
}
