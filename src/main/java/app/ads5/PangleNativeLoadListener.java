/*
 * Receives native-ad load results. A loaded ad with a price of at least 1e-10 in its media extra
 * info reports that price and attaches a BidInfo to the AdConfig held in the shared AdInfoRef. The
 * ad is then stored on PangleNativeAd, and success or no-fill is reported.
 */
package app.ads5;

import admodel.AdConfig;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import refs.AdInfoRef;

public final class PangleNativeLoadListener implements PAGNativeAdLoadListener {

    public final PangleNativeAd listener;
    public final AdInfoRef holder;

    public PangleNativeLoadListener(String placementId, PangleNativeAd listener, AdInfoRef holder) {
        this.listener = listener;
        this.holder = holder;
    }

    /** The same, for a load that keeps the config in a Kotlin Ref (PangleNativeAd): its value is taken now. */
    public PangleNativeLoadListener(String placementId, PangleNativeAd listener, kotlin.jvm.internal.Ref.ObjectRef ref) {
        this(placementId, listener, new AdInfoRef());
        this.holder.value = ref != null ? ref.element : null;
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        PAGNativeAd ad = (PAGNativeAd) loaded;
        AdConfig candidate = (AdConfig) this.holder.value;
        PangleNativeAd p1 = this.listener;

        if (ad != null && ad.getMediaExtraInfo() != null) {
            double price = 0.0;
            Double rawPrice = 0.0;

            try {
                // A non-Double value makes the cast throw and a missing key gives null; both leave
                // the price at 0.0.
                rawPrice = (Double) ad.getMediaExtraInfo().get("price");
            } catch (Exception e) {
                // a missing or non-numeric price counts as zero
            }

            if (rawPrice != null) {
                price = rawPrice;
            }

            // Prices below 1e-10, including the 0.0 default, are neither reported nor attached;
            // e.g. 0.35 is reported and 0.0 is skipped.
            if (!(price < 1.0E-10D)) {
                p1.reportPrice(price);

                if (candidate != null) {
                    candidate.bidInfo = new BidInfo(price, "", new PangleBiddingListener(ad));
                }
            }
        }

        p1.nativeAd = ad;

        // A null ad is stored too, then reported as error -1 instead of as a load.
        if (ad == null) {
            p1.reportPlacementError(-1, "feedAdListener loaded success .but ad no fill ");
        } else {
            p1.reportCode(6);
            p1.reportLoaded();
        }
    }

    @Override
    public final void onError(int code, String message) {
        this.listener.reportPlacementError(code, message);
    }
}
