/*
 * Stand-in for the Pangle (PAG) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.Map;

/** Common base of the stand-in's loaded ads: bid reporting and media extra info. */
public abstract class PangleAd {
    protected final Map<String, Object> mediaExtraInfo = new HashMap<>();
    public Map<String, Object> getMediaExtraInfo() { return mediaExtraInfo; }
    public void win(Double price) {}
    public void loss(Double price, String reason, String winBidder) {}
    static void post(Runnable r) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null) new android.os.Handler(main).post(r); else r.run();
    }
    /** Every stand-in load answers "no fill" on the main thread. */
    public static void noFill(PAGLoadListener<?> listener) {
        if (listener != null) post(() -> listener.onError(20001, "no fill (stand-in SDK, no network)"));
    }
}
