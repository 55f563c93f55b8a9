package com.mitavio.sdk.adWorker.strategy.topon.strategy0;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;

import java.util.HashMap;
import java.util.Map;

import app.ads5.BannerNetworkAdapter;

/**
 * Strategy 0 of the custom adapters (banner here; the other formats extend it): the server asked for
 * no bidding with a loaded ad, so the bid is declined and the adapter stays not ready. The placement
 * bid on is still reported.
 */
public class DefaultBannerStrategy implements BannerNetworkAdapter {
    public String placementId = "";
    public final HashMap networkInfoMap = new HashMap();

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public View getBannerView() {
        return null;
    }

    @Override
    public HashMap getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public void startBiddingRequest(Context context, Map localMap, Map serverMap, ATBiddingListener listener) {
        Object placement = serverMap != null ? serverMap.get("mm5p") : null;
        placementId = placement != null ? placement.toString() : "";
        if (listener != null) {
            listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("no bidding strategy"), null);
        }
    }
}
