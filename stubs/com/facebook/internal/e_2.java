package com.facebook.internal;

/** Stand-in for an internal of the Facebook SDK (a feature check) whose callback app.bridge.ValueDispatcher implements. */
public class e_2 {
    /** Gets whether the feature is enabled. */
    public interface a_2 {
        void g(boolean enabled);
    }
}
