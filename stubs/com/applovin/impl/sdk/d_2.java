package com.applovin.impl.sdk;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (app.bridge.SwitchingCallback). */
public class d_2 {
    /** Hands the event to the internal; the stand-in does nothing. */
    public static void a(d_2 target, c_2.a_2 event) {
    }
}
