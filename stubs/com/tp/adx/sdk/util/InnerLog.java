package com.tp.adx.sdk.util;

import android.util.Log;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: its logger. */
public final class InnerLog {
    private InnerLog() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
