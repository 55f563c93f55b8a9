package app.startup;

import android.content.Context;
import android.util.Log;

import app.ads5.AdConfigHolder;

import com.google.gson.JsonObject;

/**
 * The sink of the ad events the mediation builds (ad_click, ad_show_click, ad_close), held in
 * AdConfigHolder.bannerConfig; events are dropped while none is set. This one writes each event
 * to logcat, as the reporting service of the ad SDK is not part of this build.
 */
public class AppInitializer {
    public static final String TAG = "AdEvent";

    /** The instance the app's start (DeferredTask kind 9) initialises. */
    public static final AppInitializer INSTANCE = new AppInitializer();

    /**
     * Called once at startup, before the ad reporting and ad loading are switched on: installs this
     * instance as the ad event sink unless one is set already. The ad networks of this build are
     * stand-ins, so nothing else needs starting here.
     */
    public void init(Context context) {
        if (AdConfigHolder.bannerConfig == null) {
            AdConfigHolder.bannerConfig = this;
        }
    }

    public void trackEvent(JsonObject event) {
        if (event != null) {
            Log.d(TAG, event.toString());
        }
    }
}
