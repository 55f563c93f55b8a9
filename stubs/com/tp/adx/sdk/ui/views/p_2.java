package com.tp.adx.sdk.ui.views;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: an overlay whose click goes to its handler a. */
public class p_2 {
    public Handler a;

    /** The overlay's click handler. */
    public interface Handler {
        void a();
    }
}
