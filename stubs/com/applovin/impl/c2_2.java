package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (ads.TaskRunnable kind 1). */
public class c2_2 {
    /** Runs the internal's task; the stand-in does nothing. */
    public static void c(c2_2 target) {
    }
}
