package com.applovin.impl.mediation;

/** Stand-in for an internal of the AppLovin SDK (mediation) that a copied branch calls (ads.TaskRunnable kind 2). */
public class g_2 {
    /** Runs the internal's task; the stand-in does nothing. */
    public static void k(g_2 target) {
    }
}
