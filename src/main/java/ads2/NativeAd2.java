/*
 * Wraps a native ad. Like the banner wrapper, it refuses to show into a finishing or destroyed
 * activity or a null container and logs why. Otherwise it runs a NativeShowTask through
 * BaseAd.invokeSafely and returns the inner AdAdapter that task yields.
 */
package ads2;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import ads.mediation.AdCallbacks;
import mediation.MediationHost;

import analytics.Analytics;

import formats.AdBase;
import formats.NativeAdBase;

import model.AdPlacement;

import adview.NativeAdView2;

public final class NativeAd2 extends BaseAd<NativeAdBase> {
    /**
     * callback is the caller's NativeAdView2, passed on to the show job, and adFormat becomes the
     * recorded placement type. Null is returned on every failure branch, including an exception
     * caught by invokeSafely.
     */
    @Override
    public final Object createNative(FragmentActivity activity, ViewGroup container, NativeAdView2 callback, String placement, AdPlacement adFormat, AdCallbacks listener) {
        boolean finishing = activity.isFinishing();
        app.ads5.AdAdapter result = null;
        if (!finishing && !activity.isDestroyed()) {
            if (container == null) {
                Analytics analytics = Analytics.INSTANCE;
                Analytics.logEvent("ad_container_" + placement + "_null", String.valueOf(-14));
            } else {
                result = BaseAd.invokeSafely(activity, new NativeShowTask(this, activity, container, callback, placement, adFormat, listener));
            }
        } else {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.logActivityUnavailable(placement);
        }
        return result;
    }

    /**
     * The cast throws ClassCastException at construction when adConfig is not a NativeAdBase.
     */
    public NativeAd2(MediationHost host, String placement, AdBase adConfig) {
        super(host, placement, (NativeAdBase) adConfig);
    }
}
