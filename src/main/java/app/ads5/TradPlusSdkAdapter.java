package app.ads5;

import android.content.Context;

import com.tradplus.ads.open.TradPlusSdk;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Initializer for ad type 22 (TradPlus). The app id comes from the type-22 entry of the ad
 * config, which AdConfigLoader decrypts into AdConfigHolder.cacheConfig. TradPlus has no
 * bidding here, so the encoders give no token.
 */
public final class TradPlusSdkAdapter extends InitTask {

    @Override
    public final void start(InitCallbackAdapter adapter) {
        final InitTask owner = adapter.this$0;
        try {
            Context context = com.blankj.utilcode.util.Utils.getApp();
            if (context == null) {
                owner.notifyResult(false, "init error by context is null");
                return;
            }
            AdUnitKey key = AdConfigHolder.cacheConfig;
            if (key == null || key.adUnitId == null || key.adUnitId.trim().isEmpty()) {
                owner.notifyResult(false, "init error by empty info");
                return;
            }
            if (TradPlusSdk.getIsInit()) {
                owner.notifyResult(true, "");
                return;
            }
            // The listener reports success once the SDK has started.
            TradPlusSdk.setTradPlusInitListener(() -> owner.notifyResult(true, ""));
            TradPlusSdk.initSdk(context, key.adUnitId);
        } catch (Throwable e) {
            owner.notifyResult(false, e.getMessage());
        }
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }

    @Override
    @NotNull
    public final String encodePrice(double price, String currencyCode) {
        return "";
    }

    @Override
    @NotNull
    public final String encodeBidResult(double winPrice, String currencyCode) {
        return "";
    }

    @Override
    @NotNull
    public final String encodeBidPayload(String payload, double price, BidLossReason reason) {
        return "";
    }

    /** Placements whose loaded ad was already reported; a second load report is an error. */
    public final Set<String> readyPlacements = Collections.synchronizedSet(new HashSet<String>());
    /** Splash placements with a loaded ad waiting to be shown. */
    public final Set<String> cachedPlacements = Collections.synchronizedSet(new HashSet<String>());

    /** Per-placement SDK settings applied before a load. */
    public static final class PlacementSetup {
        /** Placements set to load without Meta (Audience Network) sources. */
        public static final Set<String> noMetaPlacements = Collections.synchronizedSet(new HashSet<String>());

        private PlacementSetup() {
        }

        /**
         * Tells the SDK (its setting data) that the placement loads without Meta sources; done
         * once per placement.
         */
        public static void applyNoMetaPlacement(String placementId) {
            if (placementId == null || !noMetaPlacements.add(placementId)) {
                return;
            }
            HashMap<String, Object> settings = new HashMap<>();
            settings.put("no_meta_placements", new ArrayList<>(noMetaPlacements));
            TradPlusSdk.setSettingDataParam(settings);
        }
    }
}
