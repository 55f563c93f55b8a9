/*
 * AppEvents listener whose work depends on mode. initTracking registers it with mode 0 while
 * AppsFlyer waits for a customer user id; any other mode needs the context to be a MyApp, because
 * it is cast without a check.
 */
package app.analytics2;

import android.content.Context;

import androidx.fragment.app.k_2;

import com.appsflyer.AppsFlyerLib;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import events.AppEvents;
import app.ads5.UiHandler;

public final class DeferredAction implements AppEvents.AppEventListener {
    public final int mode;
    public final Context context;

    public DeferredAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onEvent(String id) {
        switch (mode){
            case 0:{
                Context context = this.context;
                // Hands the received id to AppsFlyer and logs the session, then marks reporting
                // started, tracks events and sends the start-wait-set start event.
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(id, context);
                if (!EventReporter.started) {
                    EventReporter.started = true;
                }
                EventReporter.trackEvents(context);
                EventReporter.sendStartEvent("start-wait-set", null);
                return;
            }
            default:{
                boolean sFirstRun = MyApp.sFirstRun;
                MyApp app = (MyApp) context;
                UiHandler.handler.post(new k_2(app, 9));
                return;
            }
        }

    }
}
