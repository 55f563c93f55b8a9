package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (app.bridge.SwitchingCallback). */
public class q2_2 {
    /** Maps the value through the internal; the stand-in gives it back unchanged. */
    public static Object t(q2_2 target, v4_2 value) {
        return value;
    }
}
