package com.mitavio.sdk.api.toponCustom;

/**
 * Answer channel of a TopOn custom-network bid: the placement loader tells it the price of the ad
 * it holds, or that it has none.
 */
public interface ToponNotify {
    void onC2SSuccess(double price);

    void onC2SFailed();
}
