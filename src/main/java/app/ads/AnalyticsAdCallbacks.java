/*
 * Writes analytics events keyed by ad unit id for show success, show-failure details and clicks.
 * The network number given at construction picks a fixed label that is logged with each click.
 */
package app.ads;

import ads.mediation.AdCallbacks;
import ads.mediation.AdError2;

import analytics.Analytics;

import app.util.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;

public class AnalyticsAdCallbacks extends AdCallbacks {

    public AnalyticsAdCallbacks(@NotNull int network) {
        this.network = network;
    }

    /**
     * Logs the show failure details for the ad unit.
     */
    @Override
    public void onReward(@NotNull String adUnitId, @NotNull AdError2 code, int currentHour, String message) {
        // For example, ordinal 10 with currentHour 0 and message "timeout" on unit "home" logs
        // ad_home_show_detail with the value "no_show, 0: timeout".
        String errorCode;
        // Ordinals 1 and 10 get their own labels.
        switch (code.ordinal()) {
            case 10:
                errorCode = "no_show";
                break;
            case 1:
                errorCode = "ad_null";
                break;
            default:
                errorCode = "other";
        }
        String eventKey = "ad_" + adUnitId + "_show_detail";
        String eventValue = errorCode + ", " + currentHour + ": " + message;
        Analytics.logEvent(eventKey, eventValue);
    }

    /**
     * Logs a click event for the ad unit.
     */
    @Override
    public void onError(@NotNull String adUnitId, String code) {
        String network;
        // Network values 1 to 9 map to fixed labels. Any other value reaches throw null, which
        // raises a NullPointerException before either event is logged.
        switch (this.network) {
            case 1:
                network = "kipk";
                break;
            case 2:
                network = "q70t";
                break;
            case 3:
                network = "gaeb";
                break;
            case 4:
                network = "zfbb";
                break;
            case 5:
                network = "mkci";
                break;
            case 6:
                network = "z2bb";
                break;
            case 7:
                network = "t4hl";
                break;
            case 8:
                network = "c6cy";
                break;
            case 9:
                network = "Unknown";
                break;
            default:
                throw null;
        }
        AnalyticsLogger.logEvent(network, adUnitId);
        Analytics.logEvent("ad_" + adUnitId + "_click", code);
    }

    /**
     * Logs a successful show of the ad unit.
     */
    @Override
    public void onLoad(@NotNull String adUnitId) {
        Analytics.logEvent("ad_" + adUnitId + "_show", "success");
    }

    /**
     * Set once in the constructor and read on every click to choose the label.
     */
    @NotNull
    public final int network;
}
