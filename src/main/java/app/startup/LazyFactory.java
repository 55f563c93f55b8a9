package app.startup;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of the revenue trackers' lazy values; kind chooses what is made. Kind 1: the
 * first-day check of the interstitial revenue gate.
 */
public final class LazyFactory implements Function0<Object> {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return new FirstDayChecker();
        }
    }
}
