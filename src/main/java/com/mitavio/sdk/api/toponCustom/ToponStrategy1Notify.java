package com.mitavio.sdk.api.toponCustom;

/**
 * Answer channel of a TopOn strategy-1 bid (the *BiddingStrategy classes): keyed by its request
 * id, told the price of the loaded ad that answers the bid, that there is none, or later that the
 * ad it bid with is gone (shown or expired).
 */
public interface ToponStrategy1Notify {
    String getRequestId();

    void onC2SSuccess(double price);

    void onC2SFailed();

    void onToponCustomUnReady();
}
