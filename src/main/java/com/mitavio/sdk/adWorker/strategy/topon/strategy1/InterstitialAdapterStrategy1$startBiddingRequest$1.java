/*
 * Links a strategy-1 bid to the interstitial strategy, so StrategyBidNotify's price, failure and
 * gone callbacks set that strategy's ready flag.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import com.anythink.core.api.ATBiddingListener;

/**
 * The bid of a InterstitialBiddingStrategy waiting on its placement loader.
 */
public final class InterstitialAdapterStrategy1$startBiddingRequest$1 extends StrategyBidNotify {
    public final InterstitialBiddingStrategy strategy;

    public InterstitialAdapterStrategy1$startBiddingRequest$1(InterstitialBiddingStrategy strategy, ATBiddingListener listener) {
        super(strategy.adUnitId, listener);
        this.strategy = strategy;
    }

    @Override
    public void setReady(boolean ready) {
        // Set true by onC2SSuccess, and false by onC2SFailed and onToponCustomUnReady.
        strategy.adReady = ready;
    }
}
