/*
 * Bids for a banner slot only when an ad is already loaded for the placement named by the server,
 * and looks that ad up in the notifier table held by PrimaryStrategy.PRIMARY. startBiddingRequest
 * has to run before the getters mean anything, because it stores the placement that
 * getNetworkPlacementId reports. When no loaded ad is found, it clears adReady and reports a
 * failed bid at once. When one is found, the outcome goes to the callback object handed to the
 * notifier, which receives this instance, the context and the listener.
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
import app.ads5.PrimaryStrategy;

import kotlin.collections.MapsKt;

public final class BannerBiddingStrategy implements BannerNetworkAdapter {
    public final String adUnitId;
    /**
     * startBiddingRequest only ever clears this flag, on a failed lookup, so any true value has to
     * come from outside this class.
     */
    public boolean adReady;
    public String placementId;
    /**
     * Nothing in this class assigns this field, so getBannerView returns null unless other code
     * sets it.
     */
    public View bannerView;
    /**
     * Holds a single entry, "custom" mapped to "admob", and every getNetworkInfoMap call hands out
     * this same map object.
     */
    public final HashMap networkInfoMap;

    public BannerBiddingStrategy(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
        this.placementId = "";
        this.networkInfoMap = MapsKt.hashMapOf(new Pair<>("custom", "admob"));
    }

    @Override
    public final boolean isAdReady() {
        return this.adReady;
    }

    @Override
    @NotNull
    public final String getNetworkPlacementId() {
        return this.placementId;
    }

    @Override
    public final View getBannerView() {
        return this.bannerView;
    }

    @Override
    public final HashMap getNetworkInfoMap() {
        return this.networkInfoMap;
    }

    @Override
    public final void startBiddingRequest(Context context, @NotNull Map localMap, Map serverMap, ATBiddingListener listener) {
        // A null serverMap, a missing "mm5p" key and a null value all end as the empty string, so
        // placementId is never null. A value that is not a String fails the cast with
        // ClassCastException.
        String placementId = (String) (serverMap != null ? serverMap.get("mm5p") : null);
        if (placementId == null) {
            placementId = "";
        }

        this.placementId = placementId;
        // Bid only with an ad that is already loaded for this placement
        BidNotifier bidNotifier = (BidNotifier) PrimaryStrategy.PRIMARY.bidNotifiers.get(this.placementId);
        // A notifier that exists but reports isLoaded() false counts the same as a missing one.
        if (bidNotifier != null && bidNotifier.isLoaded()) {
            bidNotifier.setStrategyNotify(new BannerAdapterStrategy1$startBiddingRequest$1(this, context, listener));
        } else {
            this.adReady = false;
            if (listener != null) {
                // The failure is sent with a null cache argument. With a null listener the failed
                // bid is not reported at all.
                listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
            }

        }
    }
}
