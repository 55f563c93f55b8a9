package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for an internal of Firebase Messaging that a copied branch calls (ads.TaskRunnable kind 8): the preferences it keeps its proxy settings in. */
public final class y_2 {
    private y_2() {
    }

    public static SharedPreferences a(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
