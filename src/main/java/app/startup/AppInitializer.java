package app.startup;

import android.content.Context;
import android.util.Log;

import app.ads5.AdConfigHolder;
import app.ads5.AdConfigLoader;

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
     * instance as the ad event sink unless one is set already, and the mediation's strategy loader
     * (AdConfigHolder.adManager), without which every ad load fails at once (BaseAd.loadAd). The
     * loader starts from the bundled strategies (assets/ad_strategy.json) and asks the ad config
     * service for newer ones; that service's address isn't in the tree, so it asks the app's
     * backend address, which knows no ad config and leaves the bundled strategies in place.
     */
    public void init(Context context) {
        if (AdConfigHolder.bannerConfig == null) {
            AdConfigHolder.bannerConfig = this;
        }
        if (AdConfigHolder.adManager == null) {
            AdConfigLoader loader = new AdConfigLoader();
            loader.setAssetFileName("ad_strategy.json");
            AdConfigHolder.sessionId = System.getProperty("player.api.base", "https://api.player-backend.example");
            AdConfigHolder.adManager = loader;
        }
    }

    public void trackEvent(JsonObject event) {
        if (event != null) {
            Log.d(TAG, event.toString());
        }
    }
}
