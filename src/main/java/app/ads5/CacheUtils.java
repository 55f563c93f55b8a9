package app.ads5;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;

import java.util.HashSet;

/**
 * TradPlus glue shared by its adapters and listeners: the placements' bundled default configs
 * (through PreloadUtil), prices and price levels read from a TPAdInfo, and the platform code of
 * the network that served an ad.
 */
public final class CacheUtils {
    /** Ad source ids already reported as shown, so an impression is told once. */
    public static final HashSet<String> cache = new HashSet<>();
    /** The same set, under the name the native listener reads it. */
    public static final HashSet<String> seenKeys = cache;

    private CacheUtils() {
    }

    public static boolean isCached(String placementId) {
        return PreloadUtil.isCached(placementId);
    }

    public static boolean hasCache(String placementId) {
        return PreloadUtil.isCached(placementId);
    }

    /** The placement's default config text, or null. */
    public static String readCache(Context context, String placementId) {
        return PreloadUtil.getPreloadDir(context, placementId);
    }

    public static String getCacheKey(Context context, String placementId) {
        return PreloadUtil.getPreloadDir(context, placementId);
    }

    /** The ad's eCPM as TradPlus reports it (in USD per thousand); 0 when missing or not a number. */
    public static double parseEcpm(TPAdInfo info) {
        if (info == null || info.ecpm == null) {
            return 0.0d;
        }
        try {
            return Double.parseDouble(info.ecpm.trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    public static double toPricePoint(TPAdInfo info) {
        return parseEcpm(info);
    }

    /** Price level of the ad: 4 (the network's own bid) for a bidding source, else 1. */
    public static int priceLevel(TPAdInfo info) {
        return info != null && info.isBiddingNetwork ? 4 : 1;
    }

    /** The price answer of a shown ad: the ad's eCPM (the known price when it reports none). */
    public static PricePoint buildAdInfo(double knownPrice, TPAdInfo info) {
        double ecpm = parseEcpm(info);
        return new PricePoint(ecpm > 0.0d ? ecpm : knownPrice, priceLevel(info));
    }

    public static PricePoint buildPriceInfo(double knownPrice, TPAdInfo info) {
        return buildAdInfo(knownPrice, info);
    }

    public static PricePoint toAdInfo(TPAdInfo info) {
        return buildAdInfo(0.0d, info);
    }

    /** The known answer updated with the shown ad's own price where it reports one. */
    public static PricePoint mergeInfo(PricePoint known, TPAdInfo info) {
        return buildAdInfo(known != null ? known.price : 0.0d, info);
    }

    /**
     * Platform code (as AdUtils.networkName reads it) of the network a TradPlus ad source belongs
     * to, from its network id: 1 Meta Audience Network gives 11, 2 AdMob 4, 17 Pangle 6; every
     * other network counts as TradPlus's own, 22.
     */
    public static int toNetworkCode(String networkId) {
        if (networkId == null) {
            return 22;
        }
        switch (networkId.trim()) {
            case "1":
                return 11;
            case "2":
                return 4;
            case "17":
                return 6;
            default:
                return 22;
        }
    }

    public static int networkFirmId(String networkId) {
        return toNetworkCode(networkId);
    }

    public static int networkCode(String networkId) {
        return toNetworkCode(networkId);
    }
}
