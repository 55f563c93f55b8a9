package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls (ads.TaskRunnable kind 4). */
public class a_2 {
    /** Runs the internal's task; the stand-in does nothing. */
    public void b() {
    }
}
