/*
 * Handles the result of the AppsFlyer start request. An error with a code other than 10 sends one
 * failure start event per process, guarded by pausedFlag. Success marks reporting started and
 * tracks events, then sends the success start event only when neither pendingFlag nor the
 * persisted af_result flag is set, so it goes out once per install.
 */
package app.analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import app.util.PrefStore;

public final class AppsFlyerListener implements AppsFlyerRequestListener {
    public final Context context;

    public AppsFlyerListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(int code, @NonNull String message) {
        if (code != 10 && !EventReporter.pausedFlag) {
            EventReporter.pausedFlag = true;
            EventReporter.sendStartEvent("failure", message);
        }
    }

    @Override
    public final void onSuccess() {
        Context context1 = this.context;
        if (!EventReporter.started) {
            EventReporter.started = true;
        }

        EventReporter.trackEvents(context1);
        if(!EventReporter.pendingFlag){
            EventReporter.pendingFlag = true;
            if(!PrefStore.getFlag("af_result")){
                PrefStore.setFlag("af_result");
                EventReporter.sendStartEvent("success", null);
            }
        }

    }
}
