package com.facebook.internal;

/** Stand-in for an internal of the Facebook SDK that a copied branch calls (ads.TaskRunnable kind 7). */
public class h_2 {
    /** A task of the internal. */
    public static class a_2 {
        /** Runs the task; the stand-in does nothing. */
        public void a() {
        }
    }
}
