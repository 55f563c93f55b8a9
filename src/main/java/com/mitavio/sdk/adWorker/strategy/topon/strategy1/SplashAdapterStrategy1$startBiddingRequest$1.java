/*
 * Links a strategy-1 bid to the splash strategy, so StrategyBidNotify's callbacks set its ready
 * flag.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import com.anythink.core.api.ATBiddingListener;

/**
 * The bid of a SplashBiddingStrategy waiting on its placement loader.
 */
public final class SplashAdapterStrategy1$startBiddingRequest$1 extends StrategyBidNotify {
    public final SplashBiddingStrategy strategy;

    public SplashAdapterStrategy1$startBiddingRequest$1(SplashBiddingStrategy strategy, ATBiddingListener listener) {
        super(strategy.adUnitId, listener);
        this.strategy = strategy;
    }

    @Override
    public void setReady(boolean ready) {
        // True once a bid price arrives; false after a failed bid or once the bid's ad is gone.
        strategy.adReady = ready;
    }
}
