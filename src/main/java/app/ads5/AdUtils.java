package app.ads5;

import com.anythink.core.api.ATAdInfo;
import com.google.android.gms.ads.AdRequest;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

/**
 * Helpers shared by the network adapters: codes and names of the ad networks.
 */
public final class AdUtils {

    private AdUtils() {
    }

    /**
     * Network name for a platform code, as sent to a network told that its bid lost: 4 Google
     * (AdMob), 6 Pangle, 11 Facebook (Meta Audience Network), 22 TradPlus, 26 TopOn. Other codes
     * give the code itself.
     */
    public static String networkName(int platform) {
        switch (platform) {
            case 4:
                return "google";
            case 6:
                return "pangle";
            case 11:
                return "facebook";
            case 22:
                return "tradplus";
            case 26:
                return "topon";
            default:
                return String.valueOf(platform);
        }
    }

    /**
     * Platform code (as networkName reads it) of the network a TopOn ad source belongs to, from
     * its network firm id: 2 AdMob gives 4, 50 Pangle 6, 1 Meta Audience Network 11; every other
     * network is counted as TopOn's own, 26.
     */
    public static int toNetworkCode(int networkFirmId) {
        switch (networkFirmId) {
            case 2:
                return 4;
            case 50:
                return 6;
            case 1:
                return 11;
            default:
                return 26;
        }
    }

    /**
     * The price of an AdMob ad served through TopOn, read from the loaded ad object's field of
     * the given name (the network's own price, where the SDK keeps it); when the field is missing
     * or holds no number, the ad source's eCPM from info, else 0.
     */
    public static double computePrice(Object ad, ATAdInfo info, String field) {
        if (ad != null) {
            try {
                Field f = ad.getClass().getDeclaredField(field);
                f.setAccessible(true);
                Object value = f.get(ad);
                if (value instanceof Number) {
                    return ((Number) value).doubleValue();
                }
            } catch (Throwable ignored) {
            }
        }
        return info != null ? info.getEcpm() : 0.0d;
    }

    /**
     * AdMob request for a load. A bid price (in hundredths, as sent in the load parameters) goes
     * along as custom targeting; an empty or missing one ("null") leaves the request plain.
     */
    public static AdRequest buildRequest(String priceText) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (priceText != null && priceText.length() > 0 && !"null".equals(priceText)) {
            builder.addCustomTargeting("price", priceText);
        }
        return builder.build();
    }

    /** computePrice under the name the TopOn splash source listener uses. */
    public static double getEcpm(Object ad, ATAdInfo info, String field) {
        return computePrice(ad, info, field);
    }

    /** toNetworkCode under the name the TopOn banner listener uses. */
    public static int toAdCode(int networkFirmId) {
        return toNetworkCode(networkFirmId);
    }

    /**
     * A price for an AdMob ad served through TopOn when neither the ad nor its source gave one:
     * drawn in [min, max) from the placement id, so one placement always gets the same price.
     */
    public static double randomPrice(String placementId, double min, double max) {
        Random random = new Random(placementId != null ? placementId.hashCode() : 0);
        return min + (max - min) * random.nextDouble();
    }

    public static double fallbackPrice(String placementId, double min, double max) {
        return randomPrice(placementId, min, max);
    }

    /**
     * Whether a TopOn fill came through the app's own custom network (its ad source carries the
     * "custom" network info the strategy1 bidders set): that is no fill of TopOn's own, so the
     * listeners reject it as "load failed custom".
     */
    public static boolean isCustomFailure(Map<String, Object> extInfo) {
        return extInfo != null && extInfo.containsKey("custom");
    }

    /** The price answer of a shown TopOn ad: its eCPM, level 4 for a header-bidding source. */
    public static PricePoint toPricePoint(ATAdInfo info) {
        if (info == null) {
            return new PricePoint(0.0d, 1);
        }
        return new PricePoint(info.getEcpm(), info.isHeaderBiddingAdsource() == 1 ? 4 : 1);
    }

    public static PricePoint toAdInfo(ATAdInfo info) {
        return toPricePoint(info);
    }

    /** The same drawn price, under the name the AnyThink interstitial callback uses. */
    public static double estimatePrice(String placementId, double min, double max) {
        return randomPrice(placementId, min, max);
    }

    /** Whether the fill came through the app's own custom network and is turned down. */
    public static boolean shouldReject(Map<String, Object> extInfo) {
        return isCustomFailure(extInfo);
    }

    /** The price answer of a shown TopOn ad, under the name the AnyThink interstitial callback uses. */
    public static PricePoint toJson(ATAdInfo info) {
        return toPricePoint(info);
    }

    /** The numeric form of a placement or publisher id (AnalyticsReporter.parsePublisherId); 0 when not a number. */
    public static int toNumericId(String id) {
        return AnalyticsReporter.parsePublisherId(id);
    }
}
