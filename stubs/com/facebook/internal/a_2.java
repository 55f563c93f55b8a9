package com.facebook.internal;

import android.content.Context;

/**
 * Stand-in for an internal of the Facebook SDK (the device's attribution identifiers) that a copied
 * branch reads (ads.TaskRunnable kind 12). No identifiers are known: a() answers null.
 */
public class a_2 {
    /** The attribution identifier, or null. */
    public String a() {
        return null;
    }

    /** The internal's companion. */
    public static class a_3 {
        /** The identifiers of the device; the stand-in answers none. */
        public static a_2 a(Context context) {
            return null;
        }
    }
}
