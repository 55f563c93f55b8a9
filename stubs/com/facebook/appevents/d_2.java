package com.facebook.appevents;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: a flush response. */
public class d_2 {
}
