package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (ads.TaskRunnable kind 6). */
public class y3_2 {
    /** Runs the internal's task; the stand-in does nothing. */
    public static void m(y3_2 target) {
    }
}
