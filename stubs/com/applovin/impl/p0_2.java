package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (app.bridge.SwitchingCallback). */
public class p0_2 {
    /** A listener of the internal. */
    public interface c_2 {
        void a(b_2 event);
    }

    /** The event the listener gets. */
    public static class b_2 {
    }

    /** Hands the event to the internal; the stand-in does nothing. */
    public static void c(p0_2 target, b_2 event) {
    }
}
