package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for an internal of Firebase Messaging that a copied branch builds (ads.TaskRunnable kind 8):
 * once the retention setting is sent, it stores it as "proxy_retention".
 */
public final class x_2 implements OnSuccessListener<Void> {
    private final Context context;
    private final boolean enabled;

    public x_2(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Void unused) {
        y_2.a(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
