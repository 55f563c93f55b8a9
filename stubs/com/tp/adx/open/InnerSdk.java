package com.tp.adx.open;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: whether links open outside the app; here they don't. */
public class InnerSdk {
    public static boolean isJumpWebViewOutSide() {
        return false;
    }
}
