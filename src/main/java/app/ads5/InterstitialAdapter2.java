/*
 * Loads one AdMob interstitial for a unit id, keeps it in interstitialAd, and later shows it on an
 * activity, sending every outcome through the adapter's inherited report methods. load must have
 * succeeded before showInterstitial can show anything. destroy clears the ad, after which hasNoAd
 * is true.
 */
package app.ads5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * AdMob interstitial (ad type 4) of a CascadeAdapter unit. The load parameters carry the bid in
 * hundredths ("HHVrI_7K", sent along as the request's price targeting) and the scene ("pcc0").
 * A loaded ad reports the bid as its price and Google (4) as its network; show events go to the
 * unit through the adapter's callback.
 */
public final class InterstitialAdapter2 extends AdAdapter {

    /**
     * Set only by the load callback and cleared by destroy; showInterstitial and hasNoAd read it.
     */
    public InterstitialAd interstitialAd;
    public String adUnitId = "";
    public String adSourceId = "";
    /**
     * Stays -1 when the price is missing or cannot be parsed.
     */
    public double bidPrice = -1;
    public String priceText = "";
    public double cpm = -1;
    public String extraInfo = "";

    public InterstitialAdapter2(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void load(@NotNull String unitId, @NotNull HashMap params) {
        this.adUnitId = unitId;
        try {
            // String.valueOf turns a missing key into "null", which the check below rejects; for
            // example "250" gives a bidPrice of 2.5.
            this.priceText = String.valueOf(params.get("HHVrI_7K"));
            if (this.priceText.length() > 0 && !"null".equals(this.priceText)) {
                this.bidPrice = Double.parseDouble(this.priceText) / 100;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Object scene = params.get("pcc0");
        this.extraInfo = scene instanceof String ? (String) scene : "";
        Context context = com.blankj.utilcode.util.Utils.getApp();
        // Without an application context no load is tried, and -10008 is reported instead.
        if (context == null) {
            reportPlacementError(-10008, "ERROR_LOAD_NULL");
            return;
        }
        // The undivided price text is what goes into the request, not bidPrice.
        InterstitialAd.load(context, unitId, AdUtils.buildRequest(this.priceText), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                InterstitialAdapter2.this.interstitialAd = ad;
                InterstitialAdapter2.this.cpm = InterstitialAdapter2.this.bidPrice;
                // Without a positive bid, only the network code and the load itself are reported.
                if (InterstitialAdapter2.this.bidPrice > 0) {
                    reportPrice(InterstitialAdapter2.this.bidPrice);
                }
                reportCode(4);
                reportLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportLoadError(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public final boolean showInterstitial(@NotNull Activity activity) {
        InterstitialAd ad = this.interstitialAd;
        // Covers a load that never ran, one that failed, and an ad after destroy.
        if (ad == null) {
            return false;
        }
        // The callback is set before show so the impression and dismiss events reach the listener.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public final void onAdClicked() {
                reportClicked();
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                reportClosed();
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // A show failure is reported the same way as a load failure.
                reportLoadError(adError.getCode(), adError.getMessage());
            }

            @Override
            public final void onAdImpression() {
                reportShown();
            }
        });
        ad.show(activity);
        return true;
    }

    /** As for the other full-screen adapters: true once there is no ad to show any more. */
    @Override
    public final boolean hasNoAd() {
        return this.interstitialAd == null;
    }

    @Override
    public final void destroy() {
        this.interstitialAd = null;
    }
}
