package com.facebook.internal;

/**
 * Stand-in for an internal of the Facebook SDK (the app settings fetched from its server) that
 * app.restrictive.RestrictiveRules reads: k, the restrictive data setting.
 */
public class i_2 {
    public String k;
}
