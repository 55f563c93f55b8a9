/*
 * Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.facebook.ads;


public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill (stand-in SDK, no network)");
    private final int code; private final String message;
    public AdError(int code, String message) { this.code = code; this.message = message; }
    public int getErrorCode() { return code; }
    public String getErrorMessage() { return message; }
    static void post(Runnable r) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null) new android.os.Handler(main).post(r); else r.run();
    }
}
