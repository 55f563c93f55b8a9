package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: the event queue's state (collection, threshold, scheduler, pending flush). A flush only
 * clears the pending one; nothing is sent.
 */
public final class j_2 {
    public static final e_2 c = new e_2();
    public static final int b = 100;
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture e;
    public static final Runnable f = () -> e = null;

    private j_2() {
    }

    public static void d(r_2 reason) {
        e = null;
    }
}
