package com.vungle.ads.internal.load;

/** Stand-in for an internal of the Vungle SDK that a copied branch passes (app.tasks.TaskRunnable kind 2). */
public class DefaultAdLoader {
}
