/*
 * Plugs a custom banner source into the AnyThink mediation layer by handing the work to a strategy
 * object chosen on the first bid request. startBiddingRequest reads "strategy" and "pcc0" from the
 * server map, creates either a BannerBiddingStrategy or a DefaultBannerStrategy once, and forwards
 * every bid to it. Until that first bid, the getters return "", null or false; after it, they
 * delegate to the strategy. loadCustomNetworkAd and destory are empty, so this adapter takes part
 * only through bidding.
 */
package com.mitavio.sdk.api.toponCustom;

import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultBannerStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.BannerBiddingStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.ads5.BannerNetworkAdapter;

public class BannerAdapter extends CustomBannerAdapter {
    /**
     * Created by the first startBiddingRequest and never replaced. Later bids reuse it even if the
     * server map then names a different strategy type or "pcc0" value.
     */
    private BannerNetworkAdapter mStrategy;

    public BannerAdapter() {
    }

    @Override
    public View getBannerView() {
        // Null before the first bid; afterwards it is whatever the chosen strategy returns.
        return this.mStrategy != null ? this.mStrategy.getBannerView() : null;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return this.mStrategy != null ? this.mStrategy.getNetworkInfoMap() : null ;
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Reports "custom" as soon as any strategy exists, whichever one was chosen; before the
        // first bid it reports "".
        return this.mStrategy != null ? "custom" : "";
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // A missing strategy and a null placement from the strategy both end as "", which keeps
        // the @NotNull contract.
        String placementId = this.mStrategy != null ? this.mStrategy.getNetworkPlacementId() : null;
        return placementId != null ? placementId : "";
    }

    @NotNull
    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    @Override
    public void destory() {
    }

    @Override
    public boolean isAdReady() {
        // False until the first bid creates a strategy, then the strategy's own answer.
        return this.mStrategy != null ? this.mStrategy.isAdReady() : false;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> localMap, Map<String, Object> serverMap) {
    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, Object> localMap, Map<String, Object> serverMap, ATBiddingListener listener) {
        // Stays 0 when serverMap, the "strategy" key or its value is missing, which picks
        // DefaultBannerStrategy. A non-numeric text such as "x" makes Integer.parseInt throw
        // NumberFormatException out of this method before any strategy exists.
        int strategyType = 0;
        if (serverMap != null) {
            Object strategy = serverMap.get("strategy");
            if (strategy != null) {
                String strategyText = strategy.toString();
                if (strategyText != null) {
                    strategyType = Integer.parseInt(strategyText);
                }
            }
        }

        // Falls back to "" when "pcc0" is absent. Only the bidding strategy receives it, as its
        // adUnitId. Example: "strategy" = "2" and "pcc0" = "u1" give new
        // BannerBiddingStrategy("u1"), while type 0 never reads it.
        String pcc = "";
        if (serverMap != null) {
            Object pccO = serverMap.get("pcc0");
            if (pccO != null) {
                String pccText = pccO.toString();
                if (pccText != null) {
                    pcc = pccText;
                }
            }
        }

        if (this.mStrategy == null) {
            // Types 1 and 2 bid with a cached ad; any other type uses the default strategy
            BannerNetworkAdapter newStrategy;
            switch(strategyType) {
                case 1:
                    newStrategy = new BannerBiddingStrategy(pcc);
                    break;
                case 2:
                    newStrategy = new BannerBiddingStrategy(pcc);
                    break;
                case 0:
                    newStrategy = new DefaultBannerStrategy();
                    break;
                default:
                    newStrategy = new DefaultBannerStrategy();
            }

            this.mStrategy = newStrategy;
        }

        // Every call forwards to the strategy, including the one that created it. The method
        // returns true no matter what happens next, because the bid's success or failure reaches
        // the listener instead.
        this.mStrategy.startBiddingRequest(context, localMap, serverMap, listener);
        return true;
    }
}
