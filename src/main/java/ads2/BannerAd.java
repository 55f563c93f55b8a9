/*
 * Wraps a banner ad so it can be shown into a view container. It first checks the activity and
 * container, and logs an analytics event when either one is unusable. Otherwise it hands a
 * BannerShowTask to BaseAd.invokeSafely and returns the BannerAdapter5 that task popped, or null.
 */
package ads2;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import ads.mediation.AdCallbacks;
import mediation.MediationHost;

import analytics.Analytics;

import formats.AdBase;
import formats.BannerAdBase;

import model.AdPlacement;

public final class BannerAd extends BaseAd<BannerAdBase> {
    /**
     * Every failure branch returns null. A finishing or destroyed activity is logged through
     * logActivityUnavailable, and a null container through an "ad_container_<placement>_null"
     * event. Exceptions inside the task are caught by invokeSafely.
     */
    @Override
    public final Object createBanner(FragmentActivity activity, ViewGroup container, String placement, AdCallbacks listener) {
        AdPlacement openPlacement = AdPlacement.OPEN;
        boolean finishing = activity.isFinishing();
        app.ads5.AdAdapter holder = null;
        if (!finishing && !activity.isDestroyed()) {
            if (container == null) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.logEvent("ad_container_" + placement + "_null", String.valueOf(-14));
            } else {
                holder = BaseAd.invokeSafely(activity, new BannerShowTask(this, activity, container, placement, listener));
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.logActivityUnavailable(placement);
        }
        return holder;
    }

    /**
     * The cast throws ClassCastException here when adConfig is not a BannerAdBase, so a wrong
     * format fails at construction, not at show time.
     */
    public BannerAd(MediationHost host, String placement, AdBase adConfig) {
        super(host, placement, (BannerAdBase) adConfig);
    }
}
