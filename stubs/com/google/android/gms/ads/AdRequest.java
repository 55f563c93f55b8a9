/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final Map<String, String> customTargeting; private final String adString; private final Bundle extras;
    protected AdRequest(Builder b) { customTargeting = b.customTargeting; adString = b.adString; extras = b.extras; }
    public Map<String, String> getCustomTargeting() { return customTargeting; }
    public String getAdString() { return adString; }
    public Bundle getNetworkExtrasBundle(Class<?> adapter) { return extras; }
    public static class Builder {
        final Map<String, String> customTargeting = new HashMap<>(); String adString; Bundle extras = new Bundle();
        public Builder addCustomTargeting(String key, String value) { customTargeting.put(key, value); return this; }
        public Builder addKeyword(String keyword) { return this; }
        public Builder setAdString(String adString) { this.adString = adString; return this; }
        public Builder setRequestAgent(String agent) { return this; }
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) { if (extras != null) this.extras = extras; return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
    static void post(Runnable r) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null) new android.os.Handler(main).post(r); else r.run();
    }
}
