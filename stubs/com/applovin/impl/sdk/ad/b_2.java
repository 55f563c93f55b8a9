package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4_2;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (app.bridge.ValueDispatcher). */
public class b_2 {
    /** Builds the internal's ad from the value; the stand-in has none. */
    public static Object G(v4_2 value) {
        return null;
    }
}
