package com.tp.adx.sdk;

import android.view.ViewGroup;

import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.vast.VastVideoConfig;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: the inner splash ad manager's state. No ad is ever loaded by this stand-in. */
public class InnerSplashMgr {
    public TPNativeInfo q;
    public Object m;
    public int C;
    public ViewGroup B;
    public AdSession k;
    public InnerSendEventMessage n;
    public Object o;
    public TPInnerAdListener e;
    public VastVideoConfig vastVideoConfig;

    /** Checks the view again later; this stand-in does not. */
    public void a(ViewGroup viewGroup) {
    }

    public VastVideoConfig d() {
        return vastVideoConfig;
    }
}
