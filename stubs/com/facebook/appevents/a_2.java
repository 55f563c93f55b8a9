package com.facebook.appevents;

/** Stand-in for an internal of the Facebook SDK (app events) that a copied branch calls: the key an event batch is kept under. */
public class a_2 {
}
