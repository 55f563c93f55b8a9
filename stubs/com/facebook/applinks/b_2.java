package com.facebook.applinks;

/** Stand-in for an internal of the Facebook SDK (an app-link callback holder) that a copied branch names. */
public final class b_2 {
    private b_2() {
    }

    /** The callback type; the copied class implements it without calling any of its members. */
    public interface a_2 {
    }
}
