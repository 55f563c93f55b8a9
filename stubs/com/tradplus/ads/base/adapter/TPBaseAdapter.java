/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.base.adapter;

import android.content.Context;
import java.util.Map;

/** Base of a TradPlus network adapter; the SDK sets its load listener before a load. */
public abstract class TPBaseAdapter {
    public TPLoadAdapterListener mLoadAdapterListener;

    public interface OnC2STokenListener {
        void onC2SBiddingResult(Map<String, Object> result);
        void onC2SBiddingFailed(String code, String message);
    }

    public void setLoadAdapterListener(TPLoadAdapterListener listener) { mLoadAdapterListener = listener; }
    public void loadCustomAd(Context context, Map<String, Object> userParams, Map<String, String> tpParams) {}
    public void getC2SBidding(Context context, Map<String, Object> serverExtra, Map<String, String> localExtra, OnC2STokenListener listener) {}
    public void clean() {}
    public boolean isReady() { return false; }
    public String getNetworkName() { return ""; }
    public String getNetworkVersion() { return ""; }
}
