package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: the collection of pending event batches by key. */
public class e_2 {
    private final Map<a_2, z_2> states = new HashMap<>();

    public synchronized z_2 c(a_2 key) {
        return states.get(key);
    }

    public synchronized int b() {
        return states.size();
    }
}
