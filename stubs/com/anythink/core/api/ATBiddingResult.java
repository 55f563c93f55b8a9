/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


public class ATBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final String token, errorMsg;
    private ATBiddingResult(boolean ok, double price, String token, String errorMsg) { this.isSuccess = ok; this.price = price; this.token = token; this.errorMsg = errorMsg; }
    public static ATBiddingResult success(double price, String token, Object notice, Object currency) { return new ATBiddingResult(true, price, token, null); }
    public static ATBiddingResult success(double price, String token, Object notice) { return new ATBiddingResult(true, price, token, null); }
    public static ATBiddingResult fail(String errorMsg) { return new ATBiddingResult(false, 0, null, errorMsg); }
}
