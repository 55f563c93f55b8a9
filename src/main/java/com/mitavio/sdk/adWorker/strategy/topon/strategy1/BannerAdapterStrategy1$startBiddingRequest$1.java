package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import android.content.Context;

import com.anythink.core.api.ATBiddingListener;

/**
 * The bid of a BannerBiddingStrategy waiting on its placement loader; the context is the one the
 * banner is to be shown in.
 */
public final class BannerAdapterStrategy1$startBiddingRequest$1 extends StrategyBidNotify {
    public final BannerBiddingStrategy strategy;
    public final Context context;

    public BannerAdapterStrategy1$startBiddingRequest$1(BannerBiddingStrategy strategy, Context context, ATBiddingListener listener) {
        super(strategy.adUnitId, listener);
        this.strategy = strategy;
        this.context = context;
    }

    @Override
    public void setReady(boolean ready) {
        strategy.adReady = ready;
    }
}
