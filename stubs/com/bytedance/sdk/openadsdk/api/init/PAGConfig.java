/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api.init;


public final class PAGConfig {
    public final String appId;
    private PAGConfig(String appId) { this.appId = appId; }
    public static final class Builder {
        private String appId;
        public Builder appId(String appId) { this.appId = appId; return this; }
        public Builder appIcon(int icon) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder debugLog(boolean debug) { return this; }
        public Builder setGDPRConsent(int consent) { return this; }
        public PAGConfig build() { return new PAGConfig(appId); }
    }
}
