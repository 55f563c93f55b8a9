package com.facebook.appevents;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: the events kept for one key; a response is noted and dropped. */
public class z_2 {
    public void a(d_2 response) {
    }
}
