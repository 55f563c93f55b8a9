/*
 * Connects a custom interstitial source to the AnyThink mediation layer through a strategy object
 * chosen once, on the first bid request. startBiddingRequest parses "strategy" as an integer and
 * reads "pcc0". It then builds an InterstitialBiddingStrategy or a DefaultInterstitialStrategy and
 * forwards this and every later bid to it. The readiness, name, placement and info-map getters
 * return "", null or false until that strategy exists, and delegate afterwards. Loading, show and
 * destory do nothing here.
 */
package com.mitavio.sdk.api.toponCustom;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.mitavio.sdk.adWorker.strategy.topon.strategy0.DefaultInterstitialStrategy;
import com.mitavio.sdk.adWorker.strategy.topon.strategy1.InterstitialBiddingStrategy;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.ads5.BannerNetworkAdapter;

public class InterstitialAdapter extends CustomInterstitialAdapter {
    /**
     * Set only on the first startBiddingRequest and kept after that, so the strategy type and
     * "pcc0" read on that first call decide the behavior for this adapter's lifetime.
     */
    private BannerNetworkAdapter mStrategy;

    public InterstitialAdapter() {
    }

    @Override
    public boolean isAdReady() {
        return this.mStrategy != null ? this.mStrategy.isAdReady() : false;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> localMap, Map<String, Object> serverMap) {
    }

    @Override
    public void show(Activity activity) {
    }

    @Override
    public void destory() {
    }

    @NotNull
    @Override
    public String getNetworkName() {
        // Gives "custom" once a strategy exists, regardless of its kind; before any bid it gives
        // "".
        return this.mStrategy != null ? "custom" : "";
    }

    @NotNull
    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    @NotNull
    @Override
    public String getNetworkPlacementId() {
        // Maps both "no strategy yet" and a null answer from the strategy to "".
        String placementId = this.mStrategy != null ? this.mStrategy.getNetworkPlacementId() : null;
        return placementId != null ? placementId : "";
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        // Null until the first bid; then the strategy's map is passed through as is.
        return this.mStrategy != null ? this.mStrategy.getNetworkInfoMap() : null;
    }

    @Override
    public boolean startBiddingRequest(Context context, @NotNull Map<String, Object> localMap, Map<String, Object> serverMap, ATBiddingListener listener) {
        // The default 0 stands when serverMap, the "strategy" entry or its value is null, and
        // selects DefaultInterstitialStrategy. Text that is not an integer, for example "1.5",
        // throws NumberFormatException from parseInt and stops the bid before a strategy is made.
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

        // Empty unless "pcc0" has a non-null value. Example: "strategy" = "1" with "pcc0" = "p9"
        // builds InterstitialBiddingStrategy("p9"); the default strategy never uses this value.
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
                    newStrategy = new InterstitialBiddingStrategy(pcc);
                    break;
                case 2:
                    newStrategy = new InterstitialBiddingStrategy(pcc);
                    break;
                case 0:
                    newStrategy = new DefaultInterstitialStrategy();
                    break;
                default:
                    newStrategy = new DefaultInterstitialStrategy();
            }

            this.mStrategy = newStrategy;
        }

        // Runs on every call, right after creation on the first one. The true return does not
        // reflect the bid result, which the strategy delivers through the listener.
        this.mStrategy.startBiddingRequest(context, localMap, serverMap, listener);
        return true;
    }
}
