package com.tp.adx.sdk.ui.views;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.event.InnerSendEventMessage;

/** Stand-in for an internal of the TradPlus SDK that a copied branch reads: its end-card view (B = the ad listener, C = the event reporter). */
public class o_2 {
    public static int F;
    public TPInnerAdListener B;
    public InnerSendEventMessage C;
}
