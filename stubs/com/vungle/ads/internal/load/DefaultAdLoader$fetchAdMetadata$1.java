package com.vungle.ads.internal.load;

/** Stand-in for an internal of the Vungle SDK that a copied branch calls (app.tasks.TaskRunnable kind 2): reports a failed metadata fetch; the stand-in does nothing. */
public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, Throwable error) {
    }
}
