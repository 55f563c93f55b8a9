package com.google.firebase.messaging;

import android.content.Context;

/** Stand-in for an internal of Firebase Messaging that a copied branch calls (ads.TaskRunnable kind 8): its proxy-notification initialiser. */
public final class w_2 {
    private w_2() {
    }

    /** Sets up proxied notifications for the app; the stand-in does nothing. */
    public static void a(Context context) {
    }
}
