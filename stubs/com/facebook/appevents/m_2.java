package com.facebook.appevents;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: the flush behaviour. */
public enum m_2 {
    AUTO,
    EXPLICIT_ONLY
}
