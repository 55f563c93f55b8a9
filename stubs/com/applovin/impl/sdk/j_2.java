package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls: the SDK core; the listener is not called by this stand-in. */
public class j_2 {
    public static void a(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
    }
}
