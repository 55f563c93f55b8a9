package app.startup;

import android.util.Log;

import com.google.gson.JsonObject;

/**
 * The sink of the ad events the mediation builds (ad_click, ad_show_click, ad_close), held in
 * AdConfigHolder.bannerConfig; events are dropped while none is set. This one writes each event
 * to logcat, as the reporting service of the ad SDK is not part of this build.
 */
public class AppInitializer {
    public static final String TAG = "AdEvent";

    public void trackEvent(JsonObject event) {
        if (event != null) {
            Log.d(TAG, event.toString());
        }
    }
}
