/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;


public class AdapterResponseInfo {
    public String getAdapterClassName() { return ""; }
    public String getAdSourceId() { return null; }
    public String getAdSourceName() { return ""; }
    public String getAdSourceInstanceId() { return ""; }
    public String getAdSourceInstanceName() { return ""; }
    public long getLatencyMillis() { return 0; }
    public AdError getAdError() { return null; }
    public android.os.Bundle getCredentials() { return new android.os.Bundle(); }
}
