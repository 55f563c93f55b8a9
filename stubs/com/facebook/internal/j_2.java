package com.facebook.internal;

/**
 * Stand-in for an internal of the Facebook SDK (its app settings manager) that
 * app.restrictive.RestrictiveRules calls: there is no settings server here, so none are known.
 */
public final class j_2 {
    private j_2() {
    }

    public static i_2 k(String applicationId, boolean forceRequery) {
        return null;
    }
}
