package com.facebook.appevents;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: the logger's shared settings. */
public final class o_2 {
    public static String c = "com.facebook.appevents.o";

    private o_2() {
    }

    /** The internal app-events logger for a context and app id (null: the manifest's). */
    public o_2(android.content.Context context, String applicationId) {
    }

    /** Logs an event with a value to sum and parameters; the stand-in sends nothing. */
    public void e(String eventName, double valueToSum, android.os.Bundle parameters) {
    }

    public static final class a_2 {
        private a_2() {
        }

        /** The flush behaviour; this stand-in always flushes on its own (AUTO). */
        public static m_2 c() {
            return m_2.AUTO;
        }
    }
}
