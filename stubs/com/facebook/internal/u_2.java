package com.facebook.internal;

/** Stand-in for an internal of the Facebook SDK (its utility object) that a copied branch reads (ads.TaskRunnable kind 12). */
public class u_2 {
    public static final u_2 a = new u_2();
}
