/*
 * Wraps an interstitial ad. Its show hands an InterstitialShowTask to BaseAd.invokeSafely and
 * returns the popped CascadeAdapter. It returns null when the activity is gone, nothing is ready
 * or the task throws.
 */
package ads2;

import android.app.Activity;

import mediation.MediationHost;

import app.ads.AnalyticsAdCallbacks;

import formats.AdBase;
import formats.InterstitialAdBase;

import model.AdPlacement;

public final class InterstitialAd2 extends BaseAd<InterstitialAdBase> {
    /**
     * The listener must be an AnalyticsAdCallbacks. Any other type throws ClassCastException here,
     * outside invokeSafely's try block.
     */
    @Override
    public final Object showInterstitial(Activity activity, String placement, AdPlacement showType, ads.mediation.AdCallbacks listener) {
        return BaseAd.invokeSafely(activity, new InterstitialShowTask(this, placement, (AnalyticsAdCallbacks) listener, activity, showType));
    }

    public InterstitialAd2(MediationHost host, String placement, AdBase adConfig) {
        super(host, placement, (InterstitialAdBase) adConfig);
    }
}
