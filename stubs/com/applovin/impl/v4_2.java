package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls. */
public class v4_2 {
}
