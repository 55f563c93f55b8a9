/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.base;

import android.content.Context;

public final class GlobalTradPlus {
    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();
    private Context context;
    public static GlobalTradPlus getInstance() { return INSTANCE; }
    public Context getContext() { return context; }
    public void refreshContext(Context context) { this.context = context; }
}
