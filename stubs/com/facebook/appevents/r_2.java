package com.facebook.appevents;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: why a flush happens. */
public enum r_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
