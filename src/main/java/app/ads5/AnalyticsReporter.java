package app.ads5;

import com.google.gson.JsonObject;

import admodel.AdConfig;
import app.startup.AppInitializer;

/**
 * Ad instance events (load result, bid ping-back, show result) as JSON events with the same keys
 * as the click and close events AdUnit builds, sent to the event sink in
 * AdConfigHolder.bannerConfig; dropped while none is set.
 */
public final class AnalyticsReporter {

    private AnalyticsReporter() {
    }

    /** The network's publisher id as a number, 0 when it is not one. */
    public static int parsePublisherId(String network) {
        if (network == null) {
            return 0;
        }
        try {
            return Integer.parseInt(network.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A load finished: result 1 filled, 0 failed; duration in whole seconds. */
    public static void reportInstanceRequestResult(long durationSeconds, int result, AdConfig adInfo) {
        JsonObject event = baseEvent("ad_request_result", adInfo);
        event.addProperty("result", result);
        event.addProperty("duration", durationSeconds);
        send(event);
    }

    /** A price answer for an instance: bid 1 when it came from bidding, else 0. */
    public static void reportPingBack(String instanceId, int bid, AdConfig adInfo) {
        JsonObject event = baseEvent("ad_ping_back", adInfo);
        event.addProperty("pcc0", instanceId);
        event.addProperty("bid", bid);
        event.addProperty("price", adInfo.price);
        send(event);
    }

    /** A show finished: result 1 shown, 0 failed. */
    public static void reportShowResult(String instanceId, int result, AdConfig adInfo) {
        JsonObject event = baseEvent("ad_show_result", adInfo);
        event.addProperty("pcc0", instanceId);
        event.addProperty("result", result);
        send(event);
    }

    /**
     * A placement wanted to show an ad of the unit (kind: 2 interstitial, 3 native, 5 open ad),
     * whether or not one is loaded.
     */
    public static void reportShouldShow(String adUnitId, String placement, int kind) {
        JsonObject event = new JsonObject();
        event.addProperty("g79u", "ad_should_show");
        event.addProperty("timestamp", System.currentTimeMillis());
        event.addProperty("xtgk", AdConfigHolder.placementId);
        event.addProperty("unit", adUnitId);
        event.addProperty("placement", placement);
        event.addProperty("kind", kind);
        send(event);
    }

    /** An instance is about to be shown, with the show parameters its config holds. */
    public static void reportShowRequest(AdConfig adInfo) {
        JsonObject event = baseEvent("ad_show_request", adInfo);
        for (java.util.Map.Entry<String, Object> entry : adInfo.params.entrySet()) {
            event.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(event);
    }

    /** Progress of one of the network's own ad sources while the instance loads. */
    public static void reportSourceEvent(String name, AdConfig adInfo, String detail) {
        JsonObject event = baseEvent(name, adInfo);
        event.addProperty("detail", detail);
        send(event);
    }

    /**
     * The creative of a shown ad as the creative-parsing SDK read it: unit id, ad type code, the
     * source it came through and its position (may be null).
     */
    public static void reportCreativeBundle(AdExtras extras, String unitId, int typeCode, int source, Integer position) {
        JsonObject event = new JsonObject();
        event.addProperty("g79u", "ad_creative");
        event.addProperty("timestamp", System.currentTimeMillis());
        event.addProperty("xtgk", AdConfigHolder.placementId);
        event.addProperty("unit", unitId);
        event.addProperty("type", typeCode);
        event.addProperty("source", source);
        if (position != null) {
            event.addProperty("position", position);
        }
        event.addProperty("network", extras.network);
        event.addProperty("ad_type", extras.adType);
        event.addProperty("region", extras.region);
        event.addProperty("request_id", extras.requestId);
        event.addProperty("session_id", extras.sessionId);
        event.addProperty("creative_id", extras.creativeId);
        event.addProperty("app_id", extras.appId);
        event.addProperty("currency", extras.currency);
        send(event);
    }

    private static JsonObject baseEvent(String name, AdConfig adInfo) {
        JsonObject event = new JsonObject();
        event.addProperty("g79u", name);
        event.addProperty("timestamp", System.currentTimeMillis());
        event.addProperty("xtgk", AdConfigHolder.placementId);
        event.addProperty("kmyc", adInfo.requestId);
        event.addProperty("ge4s", adInfo.adType);
        event.addProperty("m4h4", adInfo.format);
        event.addProperty("w05w", adInfo.label);
        event.addProperty("k9hb", adInfo.level);
        event.addProperty("mm5p", parsePublisherId(adInfo.network));
        return event;
    }

    private static void send(JsonObject event) {
        AppInitializer sink = AdConfigHolder.bannerConfig;
        if (sink != null) {
            sink.trackEvent(event);
        }
    }
}
