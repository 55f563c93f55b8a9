/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import android.preference.PreferenceManager;
import com.iabtcf.encoder.TCStringEncoder;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class ATSDK {
    private static boolean inited;
    private static List<String> forbidden = new ArrayList<>();
    /** Whether the host's network places the device in the EU (the real SDK asks its server): not by default. */
    public static boolean euTraffic;
    /** The user's answer on the consent form (the host's part): all purposes and vendor 755, or none (the default). */
    public static boolean userConsents;
    /** How many consent forms the stand-in has shown in this process. */
    public static int consentFormsShown;
    private ATSDK() {}
    public static void init(Context context, String appId, String appKey) { inited = true; }
    public static boolean isInited() { return inited; }
    public static void setNetworkLogDebug(boolean debug) {}
    public static void setLocalStrategyAssetPath(Context context, String path) {}
    public static void setForbidNetworkFirmIdList(List<String> ids) { forbidden = new ArrayList<>(ids); }
    public static List<String> getForbidNetworkFirmIdList() { return forbidden; }
    /** No network: the traffic is answered from {@link #euTraffic}. */
    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        if (callback != null) NoFill.post(() -> callback.onResultCallback(euTraffic));
    }
    /**
     * The consent form: answered at once with {@link #userConsents}, stored as a consent platform stores it, in the
     * default preferences under the IAB TCF keys (a TC string encoded by iabtcf's encoder), then dismissed.
     */
    public static void showGDPRConsentDialog(Context context, ATGDPRConsentDismissListener listener) {
        consentFormsShown++;
        NoFill.post(() -> {
            Instant now = Instant.now();
            TCStringEncoder.Builder tc = TCStringEncoder.newBuilder().version(2).created(now).lastUpdated(now)
                    .consentLanguage("EN").tcfPolicyVersion(2).isServiceSpecific(true);
            StringBuilder purposes = new StringBuilder();
            for (int purpose = 1; purpose <= 10; purpose++) {
                if (userConsents) tc.addPurposesConsent(purpose);
                purposes.append(userConsents ? '1' : '0');
            }
            if (userConsents) tc.addVendorConsent(755).addVendorLegitimateInterest(755);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("IABTCF_gdprApplies", 1)
                    .putString("IABTCF_PurposeConsents", purposes.toString())
                    .putString("IABTCF_TCString", tc.encode()).apply();
            if (listener != null) listener.onDismiss(new ATGDPRConsentDismissListener.ConsentDismissInfo());
        });
    }
    public static String getSDKVersionName() { return "stand-in"; }
}
