package com.applovin.impl;

/** Stand-in for an internal of the AppLovin SDK that a copied branch calls: a task that takes a request; nothing is sent. */
public class y4_2 {
    public static void e(y4_2 task, a3_2 request) {
    }
}
