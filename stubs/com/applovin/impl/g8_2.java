package com.applovin.impl;

/**
 * Stand-in for an internal of the AppLovin SDK that a copied branch calls: a runnable choosing its
 * action by kind (ads.delegate.Native2AdListener posts kind 16 after the native ad is shown). The
 * stand-in keeps its target and kind and does nothing when run.
 */
public class g8_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g8_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
