/*
 * Stand-in for the Google Mobile Ads (its public API, play-services-ads-api, is not served here; play-services-ads 25.5.0 alone holds no public class) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.google.android.gms.ads;


public final class AdValue {
    public static final int PRECISION_UNKNOWN = 0, ESTIMATED = 1, PUBLISHER_PROVIDED = 2, PRECISE = 3;
    private final int precision; private final String currency; private final long micros;
    public AdValue(int precision, String currency, long micros) { this.precision = precision; this.currency = currency; this.micros = micros; }
    public int getPrecisionType() { return precision; }
    public String getCurrencyCode() { return currency; }
    public long getValueMicros() { return micros; }
}
