package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls: a request. */
public class a3_2 {
}
