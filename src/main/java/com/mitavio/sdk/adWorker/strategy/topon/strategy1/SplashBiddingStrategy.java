/*
 * Bids for a splash slot only when AdapterFactory2.DEFAULT holds a loaded notifier under the
 * placement that the server map names. The placement is stored first, so getNetworkPlacementId
 * reflects the latest bid attempt. A hit hands the notifier a callback built from this instance
 * and the listener. A miss clears adReady and reports failure at once. No banner view exists here,
 * and the info map is a constant single entry.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import kotlin.collections.MapsKt;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import app.ads5.BannerNetworkAdapter;
import app.ads5.BidNotifier;
import app.ads5.AdapterFactory2;

import kotlin.collections.MapsKt;

public final class SplashBiddingStrategy implements BannerNetworkAdapter {
    public final String adUnitId;
    /**
     * Only the failure branch of startBiddingRequest assigns this, always to false.
     */
    public boolean adReady;
    public String placementId;
    /**
     * The single pair "custom" to "admob"; getNetworkInfoMap shares this one object with every
     * caller.
     */
    public final HashMap networkInfoMap;

    public SplashBiddingStrategy(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
        this.placementId = "";
        this.networkInfoMap = MapsKt.hashMapOf(new Pair<>("custom", "admob"));
    }

    @Override
    public final boolean isAdReady() {
        return this.adReady;
    }

    @Override
    public final View getBannerView() {
        return null;
    }

    @Override
    public final HashMap getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override
    @NotNull
    public final String getNetworkPlacementId() {
        return this.placementId;
    }

    @Override
    public final void startBiddingRequest(Context context, @NotNull Map localMap, Map serverMap, ATBiddingListener listener) {
        // Missing serverMap, key or value all yield the empty string; a non-String "mm5p" value
        // throws ClassCastException.
        String placementId = (String) (serverMap != null ? serverMap.get("mm5p") : null);
        if (placementId == null) {
            placementId = "";
        }

        this.placementId = placementId;
        // Bid only with an ad that is already loaded for this placement
        BidNotifier bidNotifier = (BidNotifier) AdapterFactory2.DEFAULT.bidNotifiers.get(this.placementId);
        // Either a null notifier or an unloaded one sends control to the failure branch.
        if (bidNotifier != null && bidNotifier.isLoaded()) {
            bidNotifier.setStrategyNotify(new SplashAdapterStrategy1$startBiddingRequest$1(this, listener));
        } else {
            this.adReady = false;
            if (listener != null) {
                // The null cache argument goes with every failure; no listener means no report.
                listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }

        }
    }

}
