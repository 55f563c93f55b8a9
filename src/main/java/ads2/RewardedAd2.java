/*
 * Wraps a rewarded ad. Its showInterstitial entry point runs a RewardedShowTask through
 * BaseAd.invokeSafely and returns the popped AdLoaderAdapter or null.
 */
package ads2;

import android.app.Activity;

import mediation.MediationHost;

import app.ads.AnalyticsAdCallbacks;

import formats.AdBase;
import formats.RewardedAdBase;

import model.AdPlacement;

public final class RewardedAd2 extends BaseAd<RewardedAdBase> {
    @Override
    public final Object showInterstitial(Activity activity, String placement, AdPlacement adFormat, ads.mediation.AdCallbacks listener) {
        return BaseAd.invokeSafely(activity, new RewardedShowTask(this, activity, placement, adFormat, (AnalyticsAdCallbacks) listener));
    }

    public RewardedAd2(MediationHost host, String placement, AdBase adConfig) {
        super(host, placement, (RewardedAdBase) adConfig);
    }
}
