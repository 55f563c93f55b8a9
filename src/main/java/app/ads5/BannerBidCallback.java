package app.ads5;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import java.util.Map;

import admodel.AdConfig;
import kotlin.jvm.internal.Ref;

/**
 * Load answer of a Pangle banner (BannerAdapter2.loadAd). A priced fill reports its price and
 * leaves a BidInfo on the unit's AdConfig (the "ad_info" extra, when given); the banner is then
 * stored on the adapter and reported loaded. A failure is a placement error.
 */
public final class BannerBidCallback implements PAGBannerAdLoadListener {

    public final String unitId;
    public final BannerAdapter2 adapter;
    public final Ref.ObjectRef adInfoRef;

    public BannerBidCallback(String unitId, BannerAdapter2 adapter, Ref.ObjectRef adInfoRef) {
        this.unitId = unitId;
        this.adapter = adapter;
        this.adInfoRef = adInfoRef;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd ad) {
        // A missing map or key, or a price that is not a Double, counts as no price.
        double price = 0.0d;
        if (ad != null && ad.getMediaExtraInfo() != null) {
            try {
                Map extra = ad.getMediaExtraInfo();
                price = (Double) extra.get("price");
            } catch (Exception e) {
                price = 0.0d;
            }
        }
        if (!(price < 1.0E-10d)) {
            adapter.reportPrice(price);
            AdConfig adInfo = (AdConfig) adInfoRef.element;
            if (adInfo != null) {
                adInfo.bidInfo = new BidInfo(price, "", new PangleBiddingListener(ad));
            }
        }
        adapter.banner = ad;
        adapter.reportCode(6);
        adapter.reportLoaded();
    }

    @Override
    public final void onError(int code, String message) {
        adapter.reportPlacementError(code, message);
    }
}
