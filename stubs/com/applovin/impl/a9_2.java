package com.applovin.impl;

import android.content.DialogInterface;

/**
 * Stand-in for a merged-lambda class (kind switch) under an AppLovin internal name that copied app
 * code names; used as a dialog dismiss listener: keeps its two captures and does nothing.
 */
public class a9_2 implements DialogInterface.OnDismissListener {
    public final Object first;
    public final Object second;

    public a9_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
