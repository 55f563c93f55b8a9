package com.facebook;

/** Stand-in for an internal of the Facebook SDK (its settings) that a copied branch reads (app.bridge.ValueDispatcher). */
public class e_2 {
    /** The graph API address requests are made against. */
    public static String b() {
        return "https://graph.facebook.com";
    }

    /** Whether the logging behaviour is on; the stand-in logs nothing. */
    public static boolean g(LoggingBehavior behavior) {
        return false;
    }

    /** The application context the SDK was set up with (FacebookSdk's). */
    public static android.content.Context a() {
        return FacebookSdk.getApplicationContext();
    }
}
