package com.applovin.impl.sdk;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (app.bridge.SwitchingCallback). */
public class c_2 {
    /** A listener of the internal. */
    public interface b_2 {
        void a(a_2 event);
    }

    /** The event the listener gets. */
    public static class a_2 {
    }
}
