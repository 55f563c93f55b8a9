package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (ads.TaskRunnable kind 3). */
public class s3_2 {
    /** Runs the internal's task; the stand-in does nothing. */
    public static void a(s3_2 target) {
    }
}
