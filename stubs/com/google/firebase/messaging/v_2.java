package com.google.firebase.messaging;

import app.encoding.StreamEncoder;

/**
 * Stand-in for an internal of Firebase Messaging (the holder of its event encoder) that a copied
 * branch calls. The encoder writes the event's text form as UTF-8.
 */
public final class v_2 {
    public static final StreamEncoder a = (value, out) ->
            out.write(String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8));

    private v_2() {
    }
}
