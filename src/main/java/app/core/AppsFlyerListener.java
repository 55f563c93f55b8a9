/*
 * Handles attribution callbacks, and only a conversion success does any work. On success it marks
 * EventReporter initialized and tracks events for the stored context. It then sends one success
 * start event, guarded by an in-memory flag and by the persisted af_result flag. Finally it passes
 * the conversion map on if a request builder exists, ignoring any error from that step.
 */
package app.core;

import android.content.Context;

import app.analytics2.EventReporter;
import app.util.PrefStore;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public final class AppsFlyerListener implements AppsFlyerConversionListener {
    public final Context context;

    public AppsFlyerListener(Context clientContext) {
        this.context = clientContext;
    }

    @Override
    public void onAppOpenAttribution(Map map) {
    }

    @Override
    public void onAttributionFailure(String str) {
    }

    @Override
    public void onConversionDataFail(String str) {
    }

    @Override
    public void onConversionDataSuccess(Map map) {
        Context context = this.context;
        if (!EventReporter.initialized) {
            EventReporter.initialized = true;
        }
        EventReporter.trackEvents(context);
        // Report the attribution result only once per install.
        if (!EventReporter.pendingFlag) {
            // The in-memory flag stops repeats within the process, and the stored af_result flag
            // stops them across launches.
            EventReporter.pendingFlag = true;
            if (!PrefStore.getFlag("af_result")) {
                PrefStore.setFlag("af_result");
                EventReporter.sendStartEvent("success", null);
            }
        }
        // Any Throwable from forwarding the map is swallowed, so this callback never throws to its
        // caller.
        try {
            if (EventReporter.requestBuilder != null) {
                EventReporter.requestBuilder.getClass();
                androidx.appcompat.widget.o_2.p(map);
            }
        } catch (Throwable unused) {
        }
    }
}
