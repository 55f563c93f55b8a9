package com.tp.adx.open;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: the inner ad listener. */
public class TPInnerAdListener {
    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
