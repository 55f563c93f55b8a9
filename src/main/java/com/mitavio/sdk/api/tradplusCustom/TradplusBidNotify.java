package com.mitavio.sdk.api.tradplusCustom;

/**
 * Answer channel of a TradPlus custom-network client-side bid: keyed by its request id, told the
 * bid price or a failure, and later that the ad it bid with is gone.
 */
public interface TradplusBidNotify {
    String getRequestId();

    void onC2SSuccess(double price);

    void onC2SFailed();

    void onCustomUnReady();
}
