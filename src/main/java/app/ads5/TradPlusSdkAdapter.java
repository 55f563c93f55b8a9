package app.ads5;

import android.content.Context;

import com.tradplus.ads.open.TradPlusSdk;

import org.jetbrains.annotations.NotNull;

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
}
