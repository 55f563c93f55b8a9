/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.open;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class TradPlusSdk {
    private static boolean inited;
    private static Map<String, Object> settings = new HashMap<>();
    private TradPlusSdk() {}
    public interface TradPlusInitListener { void onInitSuccess(); }
    public static void initSdk(Context context, String appId) { inited = true; }
    public static boolean getIsInit() { return inited; }
    public static void setTradPlusInitListener(TradPlusInitListener l) { if (l != null && inited) l.onInitSuccess(); }
    public static void setSettingDataParam(Map<String, Object> params) { if (params != null) settings = new HashMap<>(params); }
    public static void setGDPRDataCollection(Context context, boolean allowed) {}
    public static void setCCPADoNotSell(Context context, boolean doNotSell) {}
    public static void setCOPPAIsAgeRestrictedUser(Context context, boolean restricted) {}
    public static String getSdkVersion() { return "stand-in"; }
}
