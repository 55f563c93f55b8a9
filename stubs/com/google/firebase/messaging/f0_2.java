package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * Stand-in for an internal of Firebase Messaging that a copied branch writes out (ads.TaskRunnable
 * kind 9): a queue of strings kept in preferences a under key b, entries ended by separator c.
 */
public class f0_2 {
    public SharedPreferences a;
    public String b;
    public String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();
}
