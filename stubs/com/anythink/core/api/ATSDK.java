/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class ATSDK {
    private static boolean inited;
    private static List<String> forbidden = new ArrayList<>();
    private ATSDK() {}
    public static void init(Context context, String appId, String appKey) { inited = true; }
    public static boolean isInited() { return inited; }
    public static void setNetworkLogDebug(boolean debug) {}
    public static void setLocalStrategyAssetPath(Context context, String path) {}
    public static void setForbidNetworkFirmIdList(List<String> ids) { forbidden = new ArrayList<>(ids); }
    public static List<String> getForbidNetworkFirmIdList() { return forbidden; }
    /** No network: the traffic is answered as not from the EU. */
    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        if (callback != null) NoFill.post(() -> callback.onResultCallback(false));
    }
    public static void showGDPRConsentDialog(Context context, ATGDPRConsentDismissListener listener) {
        if (listener != null) NoFill.post(() -> listener.onDismiss(new ATGDPRConsentDismissListener.ConsentDismissInfo()));
    }
    public static String getSDKVersionName() { return "stand-in"; }
}
