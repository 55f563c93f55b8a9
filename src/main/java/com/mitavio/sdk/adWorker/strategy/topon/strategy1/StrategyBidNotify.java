package com.mitavio.sdk.adWorker.strategy.topon.strategy1;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;

/**
 * A strategy-1 bid waiting on the placement loader that holds a loaded ad: the loader's price
 * answers TopOn's bid listener and marks the strategy ready, its absence fails the bid, and the ad
 * leaving the loader (shown or expired) marks the strategy not ready.
 */
public abstract class StrategyBidNotify implements ToponStrategy1Notify {
    public final String requestId;
    public final ATBiddingListener listener;

    public StrategyBidNotify(String requestId, ATBiddingListener listener) {
        this.requestId = requestId != null ? requestId : "";
        this.listener = listener;
    }

    /** Sets the strategy's ready flag. */
    public abstract void setReady(boolean ready);

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void onC2SSuccess(double price) {
        setReady(true);
        if (listener != null) {
            listener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, requestId, null), null);
        }
    }

    @Override
    public void onC2SFailed() {
        setReady(false);
        if (listener != null) {
            listener.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null);
        }
    }

    @Override
    public void onToponCustomUnReady() {
        setReady(false);
    }
}
