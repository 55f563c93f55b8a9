package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import com.anythink.core.api.ATBiddingListener;

/**
 * The bid of a NativeBiddingStrategy waiting on its placement loader.
 */
public final class NativeAdapterStrategy1$startBiddingRequest$1 extends StrategyBidNotify {
    public final NativeBiddingStrategy strategy;

    public NativeAdapterStrategy1$startBiddingRequest$1(NativeBiddingStrategy strategy, ATBiddingListener listener) {
        super(strategy.adUnitId, listener);
        this.strategy = strategy;
    }

    /** The native strategy keeps no readiness flag: it always reports not ready. */
    @Override
    public void setReady(boolean ready) {
    }
}
