/*
 * Stand-in for the AnyThink (TopOn) SDK, which no registry here serves: only the members the app calls, no
 * network. Loads answer through the listener as "no fill" on the main thread.
 */
package com.anythink.core.api;


/** Posts a "no fill" answer on the main thread, as the stand-in's only load outcome. */
public final class NoFill {
    private NoFill() {}
    public static AdError error() { return new AdError("4001", "no fill (stand-in SDK, no network)", "", ""); }
    public static void post(Runnable r) {
        if (r == null) return;
        android.os.Looper main = android.os.Looper.getMainLooper();
        if (main != null) new android.os.Handler(main).post(r); else r.run();
    }
}
