package com.applovin.impl;

import adevents.AdEventListener;
import com.applovin.impl.sdk.ad.b_2;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (app.bridge.SwitchRunnable kind 1). */
public class a1_2 {
    /** Shows the ad through the internal; the stand-in does nothing. */
    public static void c(a1_2 target, b_2 ad, AdEventListener listener) {
    }
}
