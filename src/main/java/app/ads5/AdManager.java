package app.ads5;

import analytics.EventReporter;
import app.startup.AppInitializer;

/**
 * Where the banner event forwarder (AdEventForwarder) sends its refresh events. The default
 * reporter hands each event to the ad event sink (AdConfigHolder.bannerConfig) that the other ad
 * events go to, and drops it while none is set.
 */
public final class AdManager {
    public static EventReporter eventReporter = event -> {
        AppInitializer sink = AdConfigHolder.bannerConfig;
        if (sink != null && event != null) {
            sink.trackEvent(event.json);
        }
    };

    private AdManager() {
    }
}
