/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.common.util;


public final class LogUtil {
    public static void ownShow(String msg) {}
    public static void ownShow(String msg, String tag) {}
}
