/*
 * Adapts an ATInterstitial to AdAdapter. load creates the interstitial once per adapter, attaches
 * its listeners and then requests an ad; showInterstitial shows it when ready; destroy detaches
 * the listener and drops the ad, so the next load builds a new one. resume is also called by
 * pause, show and the readiness checks. It removes this placement from the loaded set kept by the
 * AnyThinkSdkInitializer registered as adapter 26.
 */
package app.ads5;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.api.ATInterstitial;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ads.interstitial.AdEventForwarder;

public final class AtInterstitialAdapter extends AdAdapter {

    public ATInterstitial ad;
    public double price;
    public String extraInfo;
    public String placementId;

    public AtInterstitialAdapter(AdEventCallback callback) {
        super(callback);
    }

    @Override
    public final void load(@NotNull String placementId, @NotNull HashMap remoteConfig) {
        AnyThinkSdkInitializer.AnyThinkNetworkFilter.applyNetworkFilter(false);
        this.placementId = placementId;
        Object obj = remoteConfig.get("pcc0");
        Unit unit = null;
        String extra = null;
        if (obj instanceof String) {
            extra = (String) obj;
        }
        // extraInfo falls back to "" when the "pcc0" entry is missing or is not a String. Show and
        // pause later pass it to reportShowError.
        this.extraInfo = extra == null ? "" : extra;
        boolean hasAdmobEntry = remoteConfig.get("mm5p") instanceof String;

        Context context = com.blankj.utilcode.util.Utils.getApp();
        if (context != null) {
            ATInterstitial aTInterstitialAutoAd = this.ad;
            if (aTInterstitialAutoAd == null) {
                // The interstitial and its three listeners are set up only on the first load.
                // Later loads reuse them, so a changed remoteConfig is not applied again as local
                // extra.
                if (!(this.ad = new ATInterstitial(context, placementId)).isAdReady()) {
                    resume();
                }
                ATInterstitial created = this.ad;
                if (created != null) {
                    created.setLocalExtra(remoteConfig);
                }
                created = this.ad;
                if (created != null) {
                    created.setAdSourceStatusListener(new BiddingStatusListener(this, placementId));
                }
                created = this.ad;
                if (created != null) {
                    created.setAdListener(new AdEventForwarder(4, this, placementId));
                }
            } else if (!aTInterstitialAutoAd.isAdReady()) {
                resume();
            }
            aTInterstitialAutoAd = this.ad;
            if (aTInterstitialAutoAd != null) {
                // A request is sent on every load, whether or not an ad is already ready.
                aTInterstitialAutoAd.load();
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        // Reached only when no application context is available, since this.ad is non-null after
        // the block above.
        reportPlacementError(-10008, "ERROR_LOAD_NULL");
    }

    @Override
    public final boolean showInterstitial(@NotNull Activity activity) {
        // Show first reports extraInfo and clears the placement's loaded mark, then shows only if
        // an ad is ready. A true result means show was called, not that the ad displayed.
        reportShowError(extraInfo);
        resume();
        ATInterstitial aTInterstitialAutoAd = this.ad;
        if (aTInterstitialAutoAd != null && aTInterstitialAutoAd.isAdReady()) {
            ATInterstitial aTInterstitialAutoAd2 = this.ad;
            if (aTInterstitialAutoAd2 != null) {
                aTInterstitialAutoAd2.show(activity);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        ATInterstitial aTInterstitialAutoAd = this.ad;
        if (aTInterstitialAutoAd != null) {
            aTInterstitialAutoAd.setAdListener(null);
        }

        this.ad = null;
    }

    @Override
    public final boolean hasNoAd() {
        ATInterstitial aTInterstitialAutoAd = this.ad;
        if (aTInterstitialAutoAd != null) {
            if (!aTInterstitialAutoAd.isAdReady()) {
                resume();
            }
        }

        aTInterstitialAutoAd = this.ad;

        return !(aTInterstitialAutoAd != null && aTInterstitialAutoAd.isAdReady());
    }

    @Override
    public final void pause() {
        reportShowError(this.extraInfo);
        this.resume();
    }

    @Override
    public final void resume() {
        InitTask adapter = AdapterFactory3.INSTANCE.getAdapter(26);
        if (adapter instanceof AnyThinkSdkInitializer) {
            AnyThinkSdkInitializer pAdapter = (AnyThinkSdkInitializer) adapter;
            String unitId = this.placementId;

            pAdapter.loadedPlacements.remove(unitId);
        }
    }
}
