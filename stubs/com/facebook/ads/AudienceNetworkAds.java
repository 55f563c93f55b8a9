/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;
    private AudienceNetworkAds() {}
    public interface InitListener { void onInitialized(InitResult result); }
    public interface InitResult { boolean isSuccess(); String getMessage(); }
    public static boolean isInitialized(Context context) { return initialized; }
    public static void initialize(Context context) { initialized = true; }
    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(); }
    public static final class InitSettingsBuilder {
        private InitListener listener;
        public InitSettingsBuilder withInitListener(InitListener l) { listener = l; return this; }
        public InitSettingsBuilder withMediationService(String service) { return this; }
        public InitSettingsBuilder withPlacementIds(java.util.List<String> ids) { return this; }
        public void initialize() {
            initialized = true;
            InitListener l = listener;
            if (l != null) AdError.post(() -> l.onInitialized(new InitResult() {
                public boolean isSuccess() { return true; }
                public String getMessage() { return "stand-in"; }
            }));
        }
    }
}
