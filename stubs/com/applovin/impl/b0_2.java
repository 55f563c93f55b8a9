package com.applovin.impl;

import android.hardware.SensorEventListener;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls: a sensor helper; the listener is not registered anywhere. */
public class b0_2 {
    public static void a(b0_2 sdk, SensorEventListener listener) {
    }
}
