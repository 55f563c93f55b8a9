/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;


public class AdError {
    public static final String UNDEFINED_DOMAIN = "undefined";
    private final int code; private final String message, domain;
    public AdError(int code, String message, String domain) { this.code = code; this.message = message; this.domain = domain; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }
    public AdError getCause() { return null; }
    @Override public String toString() { return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}"; }
}
