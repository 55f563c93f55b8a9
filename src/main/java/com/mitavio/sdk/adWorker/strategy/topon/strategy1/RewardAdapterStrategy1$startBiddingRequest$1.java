/*
 * Links a strategy-1 bid to the reward strategy, so StrategyBidNotify's callbacks set that
 * strategy's ready flag.
 */
package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import com.anythink.core.api.ATBiddingListener;

/**
 * The bid of a RewardBiddingStrategy waiting on its placement loader.
 */
public final class RewardAdapterStrategy1$startBiddingRequest$1 extends StrategyBidNotify {
    public final RewardBiddingStrategy strategy;

    public RewardAdapterStrategy1$startBiddingRequest$1(RewardBiddingStrategy strategy, ATBiddingListener listener) {
        // The strategy's ad unit id becomes the request id; a null id becomes an empty string.
        super(strategy.adUnitId, listener);
        this.strategy = strategy;
    }

    @Override
    public void setReady(boolean ready) {
        strategy.adReady = ready;
    }
}
