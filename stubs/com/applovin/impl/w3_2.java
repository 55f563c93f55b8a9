package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (ads.TaskRunnable kind 5). */
public class w3_2 {
    /** Runs the internal's task; the stand-in does nothing. */
    public static void b(w3_2 target) {
    }
}
