package com.google.gson.internal;

/** Stand-in for an internal that a copied request builder (app.analytics2.RequestBuilder) calls for one request parameter ("nr6t"); what the original answered isn't known here, so it answers an empty string. */
public class e_2 {
    public static String f() {
        return "";
    }
}
