package com.facebook.internal;

/** Stand-in for an internal of the Facebook SDK (the feature manager's callback) that a copied branch implements. */
public final class e_2 {
    private e_2() {
    }

    public interface a_2 {
        void g(boolean enabled);
    }
}
