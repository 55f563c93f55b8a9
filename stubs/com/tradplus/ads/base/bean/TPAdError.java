/*
 * Stand-in for the TradPlus SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.tradplus.ads.base.bean;


public class TPAdError {
    private int errorCode;
    private String errorMsg;
    public TPAdError(int errorCode, String errorMsg) { this.errorCode = errorCode; this.errorMsg = errorMsg; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
    public String getThirdErrorCode() { return ""; }
    public String getThirdErrorMsg() { return ""; }
    /** The stand-in's only load outcome. */
    public static TPAdError noFill() { return new TPAdError(12, "no fill (stand-in SDK, no network)"); }
    static void post(Runnable r) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null) new android.os.Handler(main).post(r); else r.run();
    }
    public static void postToMain(Runnable r) { if (r != null) post(r); }
}
