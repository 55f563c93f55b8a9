package com.applovin.impl.sdk.ad;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for an internal of the AppLovin SDK that a copied branch builds (ads.TaskRunnable kind 8): a success listener that does nothing. */
public class i_2 implements OnSuccessListener<Object> {
    public i_2(Object owner) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
